package load;

/** The options a load runs with (Glide's Options). */
public final class Options {
}

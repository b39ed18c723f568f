package resource;

/** A loaded value held for reuse (Glide's engine Resource). */
public interface Resource {
    Object get();
}

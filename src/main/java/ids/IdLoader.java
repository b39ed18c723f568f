package ids;

/** Status of loading the ad ids. */
public final class IdLoader {
    public static String status;
}

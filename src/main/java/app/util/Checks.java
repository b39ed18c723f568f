package app.util;

public final class Checks {
    private Checks() {}

    /**
     * The file-name part of a URL, without its query and extension.
     */
    public static String fileNameFromUrl(String url) {
        String name = url.split("[?#]", 2)[0];
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}

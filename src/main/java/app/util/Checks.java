package app.util;

import android.content.Context;

public final class Checks {
    /** The status code the app's server last sent. */
    public static int responseCode;

    private Checks() {}

    /** Keeps the server's status code in the app's settings, where the app reads it later. */
    public static void applyResponseCode(Context context) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("responseCode", responseCode).apply();
    }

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

package netutil;

import okhttp3.internal.Util;

public final class NetUtils {
    /** The number in text, clamped to 0..Integer.MAX_VALUE, or the default when text is no number. */
    public static int toNonNegativeInt(String text, int defaultValue) {
        return Util.toNonNegativeInt(text, defaultValue);
    }
}

/*
 * Gathers static helpers. The Kotlin null checks throw when the value is null and name the
 * parameter or expression in the message. There is also a URL file-name lookup passed on to
 * app.util.Checks, and a short toast. The private constructor prevents instances.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String getUrlSuffix(String url) {
        return app.util.Checks.fileNameFromUrl(url);
    }

    /**
     * Toast.makeText needs a thread with a Looper, which is normally the main thread.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

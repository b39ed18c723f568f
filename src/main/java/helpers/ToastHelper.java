package helpers;

import android.content.Context;

/** util.Checks.showToast under the name the video-link code calls. */
public final class ToastHelper {
    public static void show(Context context, String text) {
        util.Checks.showToast(context, text);
    }
}

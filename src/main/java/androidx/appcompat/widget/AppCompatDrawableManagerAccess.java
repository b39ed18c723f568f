/*
 * Sits in AppCompat's package so that app code can call the manager's package-private getDrawable
 * and get its result back.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Opens AppCompatDrawableManager's package-private tinting lookup to the app. */
public final class AppCompatDrawableManagerAccess {
    public static Drawable getDrawable(AppCompatDrawableManager manager, Context context, int resId, boolean failIfNotKnown) {
        return manager.getDrawable(context, resId, failIfNotKnown);
    }
}

package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** AppCompat's drawable manager (AppCompatDrawableManager) with its resource manager in aux. */
public final class prn_2 {
    private static prn_2 single;
    public final Manager aux = new Manager();

    public static synchronized prn_2 aux() {
        if (single == null) {
            single = new prn_2();
        }
        return single;
    }

    /** ResourceManagerInternal, whose tinting lookup is package-private. */
    public static final class Manager {
        public Drawable aUM(Context context, int resId, boolean failIfNotKnown) {
            return ResourceManagerInternal.get().getDrawable(context, resId, failIfNotKnown);
        }
    }
}

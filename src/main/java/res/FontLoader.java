package res;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat's font loading. */
public final class FontLoader {
    // ResourcesCompat.getFont is the public form of this call with (null, true, false).
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            compat.ResourceCallback callback, Handler handler, boolean isRequestFromLayoutInflator,
            boolean isCachedOnly) {
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}

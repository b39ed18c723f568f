package compat;

import android.database.Cursor;

import androidx.core.content.res.ResourcesCompat;
import androidx.room.util.CursorUtil;

/** A font load callback (ResourcesCompat.FontCallback); also holds Room's cursor column lookup. */
public abstract class ResourceCallback extends ResourcesCompat.FontCallback {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

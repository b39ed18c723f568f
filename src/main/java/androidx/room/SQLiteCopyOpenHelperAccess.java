/*
 * Sits in Room's package so that app code can build an SQLiteCopyOpenHelper. The asset path, file,
 * version and delegate go straight to its package-private constructor.
 */
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

/** Reaches Room's package-private SQLiteCopyOpenHelper. */
public final class SQLiteCopyOpenHelperAccess {
    public static SupportSQLiteOpenHelper create(Context context, String copyFromAssetPath, File copyFromFile,
            int version, SupportSQLiteOpenHelper delegate) {
        return new SQLiteCopyOpenHelper(context, copyFromAssetPath, copyFromFile, version, delegate);
    }
}

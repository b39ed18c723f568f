package db;

import android.content.Context;

import androidx.room.SQLiteCopyOpenHelperAccess;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

/**
 * Copies a prepackaged database (an asset path or a file) into place on first open, then hands
 * every call to the delegate helper (Room's SQLiteCopyOpenHelper).
 */
public class FileOpenHelper implements openhelper.OpenHelper {
    private final SupportSQLiteOpenHelper helper;

    public FileOpenHelper(Context context, String copyFromAssetPath, File copyFromFile, int version,
            openhelper.OpenHelper delegate) {
        helper = SQLiteCopyOpenHelperAccess.create(context, copyFromAssetPath, copyFromFile, version, delegate);
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }
}

/*
 * Adapts androidx.sqlite's framework open helper to the app's OpenHelper type. The constructor
 * builds the delegate once from a configuration, and every other method passes straight through to
 * it.
 */
package app.framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.callback.OpenHelperCallback;
import app.database.OpenHelper;

/** Opens the named database (in the no-backup folder when asked) through androidx.sqlite's framework helper. */
public class DatabaseOpenHelper implements OpenHelper {
    private final SupportSQLiteOpenHelper delegate;

    public DatabaseOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory) {
        // The caller's callback carries the version and the create and upgrade steps. A null name
        // gives an in-memory database, so noBackupDirectory only matters for a named one.
        delegate = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(callback).noBackupDirectory(useNoBackupDirectory).build());
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // The database is opened on the first get call. That is where the callback's onCreate or
        // onUpgrade runs and where opening failures surface.
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }

    @Override
    public void close() {
        delegate.close();
    }
}

package app.callback;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Creates and upgrades the database of an open helper; holds its version. */
public abstract class OpenHelperCallback extends SupportSQLiteOpenHelper.Callback {
    public OpenHelperCallback(int version) {
        super(version);
    }
}

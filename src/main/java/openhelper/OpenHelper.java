package openhelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** An SQLite open helper (androidx.sqlite); app.database.OpenHelper is one. */
public interface OpenHelper extends SupportSQLiteOpenHelper {
}

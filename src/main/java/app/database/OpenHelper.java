package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** An SQLite open helper as androidx.sqlite defines it. */
public interface OpenHelper extends SupportSQLiteOpenHelper {
}

package db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A Room database's hold on its SQLite database. */
public class Database {
    private final SupportSQLiteDatabase database;

    public Database(SupportSQLiteDatabase database) {
        this.database = database;
    }

    // Room refuses blocking calls inside a coroutine transaction; this database has none.
    public void assertNotSuspending() {
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public sqlite.Statement compileStatement(String sql) {
        return new sqlite.Statement(database.compileStatement(sql));
    }

    public Cursor query(Query query, CancellationSignal signal) {
        return database.query(query.delegate, signal);
    }
}

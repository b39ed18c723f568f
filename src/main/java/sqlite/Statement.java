package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled SQLite statement (androidx.sqlite's framework statement). */
public final class Statement {
    public final SupportSQLiteStatement delegate;

    public Statement(SupportSQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public void execute() {
        delegate.execute();
    }
}

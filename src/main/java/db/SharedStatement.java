/*
 * Lends out one cached compiled statement at a time. acquire takes it when the lock is free,
 * compiling it on first use, and otherwise compiles a fresh statement.
 */
package db;

import java.util.concurrent.atomic.AtomicBoolean;

/** A statement compiled once and shared while free (Room's SharedSQLiteStatement). */
public abstract class SharedStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public sqlite.Statement statement;
    private final Database database;

    protected SharedStatement(Database database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public sqlite.Statement acquire() {
        if (lock.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.compileStatement(createQuery());
            }
            return statement;
        }
        return database.compileStatement(createQuery());
    }

    public void release(sqlite.Statement used) {
        // Only the cached statement frees the lock; release does nothing with a fresh statement
        // from a busy acquire.
        if (used == statement) {
            lock.set(false);
        }
    }
}

/*
 * Wraps a pooled RoomSQLiteQuery. acquire takes one sized for argumentCount; callers bind its
 * arguments, run it, then release it back to the pool.
 */
package db;

import androidx.room.RoomSQLiteQuery;

/** A pooled query with bound arguments (Room's RoomSQLiteQuery); NULL stays NULL. */
public final class Query {
    public final RoomSQLiteQuery delegate;

    private Query(RoomSQLiteQuery delegate) {
        this.delegate = delegate;
    }

    public static Query acquire(String sql, int argumentCount) {
        return new Query(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /**
     * Indices start at 1, as in SQLite argument binding.
     */
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    public void release() {
        delegate.release();
    }
}

package db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;

/** Room's DBUtil.query: the query's arguments are bound as given, NULL included. */
public final class DBUtil {
    private DBUtil() {}

    public static Cursor query(Database database, Query query, boolean maybeCopy, CancellationSignal signal) {
        Cursor cursor = database.query(query, signal);
        return maybeCopy ? CursorUtil.copyAndClose(cursor) : cursor;
    }
}

// Stand-in for MaterialSearchView's HistoryContract (not served): where the search history lives.
package history;

import android.net.Uri;

public final class HistoryContract {
    public static final Uri CONTENT_URI = Uri.parse("content://com.at.savefromnet.searchhistory/history");
    public static final String COLUMN_QUERY = "query";
    public static final String COLUMN_IS_HISTORY = "is_history";
    public static final String COLUMN_INSERT_DATE = "insert_date";
}

/*
 * Picks the rows a filtered suggestion list shows: an empty constraint reuses the search view's
 * history cursor, and any other text queries the history content provider for matching query
 * values.
 */
package app.search;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import br.com.mauker.materialsearchview.MaterialSearchView;

import history.HistoryContract;

public final class HistoryQueryProvider implements FilterQueryProvider {
    public final MaterialSearchView searchView;

    public HistoryQueryProvider(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final Cursor runQuery(CharSequence constraint) {
        // constraint is dereferenced directly, so it must be non-null.
        String query = constraint.toString();
        boolean isEmpty = query.length() == 0;
        // Typing "ca" gives the argument "%ca%", matching any query containing ca; rows sort by
        // is_history descending, then by query.
        return isEmpty
            ? searchView.getHistoryCursor()
            : searchView.mContext.getContentResolver().query(HistoryContract.CONTENT_URI, null,
                "query LIKE ?",
                new String[]{"%" + query + "%"},
                "is_history DESC, query");
    }
}

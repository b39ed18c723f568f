/*
 * Exercises the MaterialSearchView inside a set-up MainActivity through its clear, back and voice
 * buttons, the search key on its text field and its suggestion adapter. save writes history rows
 * straight through the content resolver, so tests control is_history and insert_date. rows reads a
 * cursor's query column and closes it, and icon reads which drawable resource an ImageView was
 * created from. One test changes the static history limit and restores it.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.mauker.materialsearchview.MaterialSearchView;
import com.at.savefromnet.activities.MainActivity;
import com.at.savefromnet.R;
import history.HistoryContract;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MaterialSearchView view;
    private EditText field;

    @Before
    public void setUp() {
        // The search layout is the view's direct child, so its parent is the MaterialSearchView
        // itself.
        view = (MaterialSearchView) Robolectric.buildActivity(MainActivity.class).setup().get()
            .findViewById(ViewIds.search_layout).getParent();
        field = view.findViewById(ViewIds.et_search);
    }

    /**
     * The literal keys must match the column names the view queries on.
     */
    private void save(String query, int history, long date) {
        ContentValues v = new ContentValues();
        v.put("query", query);
        v.put("is_history", history);
        v.put("insert_date", date);
        view.mContext.getContentResolver().insert(HistoryContract.CONTENT_URI, v);
    }

    private static List<String> rows(Cursor c) {
        List<String> r = new ArrayList<>();
        while (c.moveToNext()) r.add(c.getString(c.getColumnIndexOrThrow("query")));
        c.close();
        return r;
    }

    private static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void clearButtonEmptiesQueryAndTellsCallback() {
        // A one-element array lets the lambda count calls, since captured locals must be
        // effectively final.
        int[] n = {0};
        view.setOnClearClickListener(() -> n[0]++);
        field.setText("abc");
        view.findViewById(ViewIds.action_clear).performClick();
        assertEquals("", field.getText().toString());
        assertEquals(1, n[0]);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void backButtonClosesSearch() {
        field.setText("abc");
        view.findViewById(ViewIds.action_back).performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void searchKeySavesQueryOnlyWhenNotBlank() {
        // Three spaces trim to empty, so the search key saves nothing and leaves the view open; a
        // real word is saved and closes it.
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of(), rows(view.getHistoryCursor()));
        assertEquals(View.VISIBLE, view.getVisibility());
        field.setText("cats");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("cats"), rows(view.getHistoryCursor()));
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void suggestionsFilterBySubstringHistoryFirst() {
        // pecan is saved twice, with dates 1 and 5, and cat is the only row with is_history 0.
        save("pecan", 1, 1);
        save("cat", 0, 2);
        save("dog", 1, 3);
        save("scab", 1, 4);
        save("pecan", 1, 5);
        ListView list = view.findViewById(ViewIds.suggestion_list);
        CursorAdapter adapter = (CursorAdapter) list.getAdapter();
        // Filtering by ca matches pecan, scab and cat as substrings but not dog. pecan appears
        // once, ranked by its newer date 5 above scab at 4, and the non-history cat comes last.
        // The empty filter lists only history rows, newest first: pecan 5, scab 4, dog 3.
        assertEquals(List.of("pecan", "scab", "cat"), rows(adapter.runQueryOnBackgroundThread("ca")));
        assertEquals(List.of("pecan", "scab", "dog"), rows(adapter.runQueryOnBackgroundThread("")));
        // Row 2 of the ca result is cat, so it gets the search icon, while the history row pecan
        // gets the history icon.
        adapter.changeCursor(adapter.runQueryOnBackgroundThread("ca"));
        View first = adapter.getView(0, null, list);
        View last = adapter.getView(2, null, list);
        assertEquals("pecan", ((TextView) first.findViewById(ViewIds.tv_str)).getText().toString());
        assertEquals(DrawableResources.ic_history_white, icon(first, ViewIds.iv_icon));
        assertEquals(DrawableResources.ic_action_search_white, icon(last, ViewIds.iv_icon));
    }

    @Test
    public void maxHistoryVoiceAndIcons() {
        for (int i = 1; i <= 3; i++) save("q" + i, 1, i);
        // MAX_HISTORY is static and shared by every view, hence the finally that puts it back to
        // 10; with a limit of 2, only q3 and q2 come back, newest first.
        new SearchConfig(null).setMaxHistoryResults(2);
        try {
            assertEquals(List.of("q3", "q2"), rows(view.getHistoryCursor()));
        } finally {
            MaterialSearchView.MAX_HISTORY = 10;
        }
        int[] n = {0};
        view.setOnVoiceClickedListener(() -> n[0]++);
        view.findViewById(ViewIds.action_voice).performClick();
        assertEquals(1, n[0]);
        // ViewIds.et_search has to be the same id as the app's R.id.et_search.
        assertEquals(ViewIds.et_search, R.id.et_search);
        assertEquals(DrawableResources.ic_action_navigation_arrow_back, icon(view, ViewIds.action_back));
        assertEquals(DrawableResources.ic_action_navigation_close, icon(view, ViewIds.action_clear));
        assertEquals(DrawableResources.ic_action_voice_search, icon(view, ViewIds.action_voice));
    }
}

// Stand-in for MaterialSearchView (Mauker1, not served): a search bar (back, query field, voice,
// clear) over a list of the saved history that the typed text filters.
package br.com.mauker.materialsearchview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.search.ClearCallback;
import app.search.ClearClickListener;
import app.search.ClearListenerAdapter;
import app.search.CloseClickListener;
import app.search.DrawableResources;
import app.search.HistoryQueryProvider;
import app.search.SubmitActionListener;
import app.search.ViewIds;
import app.search.VoiceListener;
import callbacks.SearchCallback;
import history.HistoryContract;

public class MaterialSearchView extends FrameLayout {
    public static int MAX_HISTORY = 10;
    public final Context mContext;
    private final EditText mSearchEditText;
    private final CursorAdapter mAdapter;
    /**
     * This stub has no openSearch, unlike the library's MaterialSearchView, so once closeSearch
     * has set the view GONE nothing here shows it again.
     */
    private boolean mOpen = true;
    private ClearCallback mClearListener;
    private VoiceListener mVoiceListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setId(ViewIds.search_layout);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setId(ViewIds.search_bar);
        bar.addView(button(ViewIds.action_back, DrawableResources.ic_action_navigation_arrow_back,
            new CloseClickListener(this)));
        mSearchEditText = new EditText(context);
        mSearchEditText.setId(ViewIds.et_search);
        mSearchEditText.setSingleLine();
        mSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchEditText.setOnEditorActionListener(new SubmitActionListener(this));
        bar.addView(mSearchEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(ViewIds.action_voice, DrawableResources.ic_action_voice_search, v -> {
            if (mVoiceListener != null) mVoiceListener.onVoiceClicked();
        }));
        bar.addView(button(ViewIds.action_clear, DrawableResources.ic_action_navigation_close,
            new ClearClickListener(this)));
        root.addView(bar);
        mAdapter = new CursorAdapter(context, getHistoryCursor(), 0) {
            @Override
            public View newView(Context c, Cursor cursor, ViewGroup parent) {
                LinearLayout item = new LinearLayout(c);
                ImageView icon = new ImageView(c);
                icon.setId(ViewIds.iv_icon);
                item.addView(icon);
                TextView text = new TextView(c);
                text.setId(ViewIds.tv_str);
                item.addView(text);
                return item;
            }

            @Override
            public void bindView(View view, Context c, Cursor cursor) {
                boolean history = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryContract.COLUMN_IS_HISTORY)) == 1;
                ((ImageView) view.findViewById(ViewIds.iv_icon)).setImageResource(
                    history ? DrawableResources.ic_history_white : DrawableResources.ic_action_search_white);
                ((TextView) view.findViewById(ViewIds.tv_str)).setText(
                    cursor.getString(cursor.getColumnIndexOrThrow(HistoryContract.COLUMN_QUERY)));
            }
        };
        mAdapter.setFilterQueryProvider(new HistoryQueryProvider(this));
        ListView list = new ListView(context);
        list.setId(ViewIds.suggestion_list);
        list.setAdapter(mAdapter);
        root.addView(list);
        addView(root);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.getFilter().filter(s);
            }
        });
    }

    private ImageButton button(int id, int icon, View.OnClickListener listener) {
        ImageButton b = new ImageButton(mContext);
        b.setId(id);
        b.setImageResource(icon);
        b.setOnClickListener(listener);
        return b;
    }

    public void setOnClearClickListener(SearchCallback listener) {
        mClearListener = new ClearListenerAdapter(listener);
    }

    public void setOnVoiceClickedListener(VoiceListener listener) {
        mVoiceListener = listener;
    }

    public void onClearClicked() {
        if (mClearListener != null) mClearListener.onClearClicked();
        mSearchEditText.setText("");
    }

    public void closeSearch() {
        if (!mOpen) return;
        mSearchEditText.setText("");
        clearFocus();
        setVisibility(GONE);
        mOpen = false;
    }

    /**
     * Here a submitted query is only saved and the view closed; the library also hands the query
     * to an OnQueryTextListener, which this stub does not have.
     */
    public void onSubmitQuery() {
        String query = mSearchEditText.getText().toString();
        if (query.trim().isEmpty()) return;
        ContentValues values = new ContentValues();
        values.put(HistoryContract.COLUMN_QUERY, query);
        values.put(HistoryContract.COLUMN_INSERT_DATE, System.currentTimeMillis());
        values.put(HistoryContract.COLUMN_IS_HISTORY, 1);
        mContext.getContentResolver().insert(HistoryContract.CONTENT_URI, values);
        closeSearch();
    }

    public Cursor getHistoryCursor() {
        return mContext.getContentResolver().query(HistoryContract.CONTENT_URI, null,
            HistoryContract.COLUMN_IS_HISTORY + " = ?", new String[]{"1"},
            HistoryContract.COLUMN_INSERT_DATE + " DESC LIMIT " + MAX_HISTORY);
    }
}

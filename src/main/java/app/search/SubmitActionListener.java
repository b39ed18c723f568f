/*
 * Submits the search view's query on every editor action, whatever the actionId or event, and
 * returns true so the TextView treats the action as handled.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import br.com.mauker.materialsearchview.MaterialSearchView;

public final class SubmitActionListener implements TextView.OnEditorActionListener {
    public final MaterialSearchView searchView;

    public SubmitActionListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        searchView.onSubmitQuery();
        return true;
    }
}

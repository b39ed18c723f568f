/*
 * Forwards every click, whatever view sent it, to onClearClicked on the held search view, which
 * must be non-null by then.
 */
package app.search;

import android.view.View;

import br.com.mauker.materialsearchview.MaterialSearchView;

public final class ClearClickListener implements View.OnClickListener {
    public final MaterialSearchView searchView;

    public ClearClickListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View v) {
        searchView.onClearClicked();
    }
}

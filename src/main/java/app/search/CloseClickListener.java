/*
 * Closes the held search view on every click by calling its closeSearch, without looking at which
 * view was clicked.
 */
package app.search;

import android.view.View;

import br.com.mauker.materialsearchview.MaterialSearchView;

public final class CloseClickListener implements View.OnClickListener {
    public final MaterialSearchView searchView;

    public CloseClickListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View v) {
        searchView.closeSearch();
    }
}

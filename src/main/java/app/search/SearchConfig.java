/*
 * Sets the history limit shared by every MaterialSearchView, since MAX_HISTORY is static; the
 * constructor ignores its argument.
 */
package app.search;

import br.com.mauker.materialsearchview.MaterialSearchView;

import support.SearchVoiceCallback;

public final class SearchConfig {
    private SearchConfig() {}

    public final void setMaxHistoryResults(int max) {
        MaterialSearchView.MAX_HISTORY = max;
    }

    public SearchConfig(SearchVoiceCallback marker) {
        this();
    }
}

/*
 * Bridges two callback types: each onClearClicked call on this ClearCallback is passed on as
 * onClear to the wrapped SearchCallback.
 */
package app.search;

import callbacks.SearchCallback;

public final class ClearListenerAdapter implements ClearCallback {
    public final SearchCallback listener;

    public ClearListenerAdapter(SearchCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClearClicked() {
        this.listener.onClear();
    }
}

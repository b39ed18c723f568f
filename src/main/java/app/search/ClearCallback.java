package app.search;

/**
 * Called with no arguments when the clear control is clicked.
 */
public interface ClearCallback {
    void onClearClicked();
}

package callbacks;

/** The app's action for a clear click of the search view. */
public interface SearchCallback {
    void onClear();
}

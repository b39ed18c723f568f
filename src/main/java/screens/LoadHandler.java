package screens;

/** A screen waiting for fetched media; told when the fetch fails. */
public interface LoadHandler {
    void onFailure();
}

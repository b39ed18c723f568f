package net;

/** The success half of a text reply listener. */
public interface ResponseListener {
    void onSourcesLoaded(String response);
}

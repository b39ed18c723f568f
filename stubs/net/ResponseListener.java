// Stand-in for Fast Android Networking's StringRequestListener success half (not served by any registry).
package net;

public interface ResponseListener {
    void onSourcesLoaded(String response);
}

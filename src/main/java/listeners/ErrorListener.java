package listeners;

import com.androidnetworking.error.ANError;

/**
 * The failure half of a network reply listener.
 */
public interface ErrorListener {
    void onError(ANError error);
}

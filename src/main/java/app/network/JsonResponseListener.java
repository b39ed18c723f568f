package app.network;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/** The network library's JSON reply listener under the names its implementers use. */
public interface JsonResponseListener extends listeners.JsonResponseListener {
    void onJsonResponse(JSONObject response);

    void onErrorResponse(ANError error);

    @Override
    default void onResponse(JSONObject response) {
        onJsonResponse(response);
    }

    @Override
    default void onError(ANError error) {
        onErrorResponse(error);
    }
}

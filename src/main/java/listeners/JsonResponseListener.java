package listeners;

import org.json.JSONObject;

/**
 * A network reply listener for a JSON object reply.
 */
public interface JsonResponseListener extends ErrorListener {
    void onResponse(JSONObject response);
}

// Stand-in for the request listener that Fast Android Networking calls back (not served by any
// registry); it hands the fetch's answer back to the holder that started the fetch.
package listener;

import app.holder.TaggedHolder;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public class ListenerAdapter implements listeners.JsonResponseListener {
    public final TaggedHolder owner;

    public ListenerAdapter(TaggedHolder owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        owner.onSourcesLoaded(response.toString());
    }

    @Override
    public void onError(ANError error) {
        owner.onError(error);
    }
}

// Stand-in for the request listener that Fast Android Networking calls back (not served by any
// registry); it hands the fetch's answer to a holder of the answer kind.
package listener;

import android.content.Context;

import app.holder.TaggedHolder;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public class ListenerAdapter implements listeners.JsonResponseListener {
    public final TaggedHolder owner;

    public ListenerAdapter(TaggedHolder owner, int kind) {
        this.owner = owner;
    }

    // The screen that starts the fetch is its Context and its screens.LoadHandler.
    private TaggedHolder answer() {
        return new TaggedHolder((Context) owner.primary, owner.primary, owner.kind);
    }

    @Override
    public void onResponse(JSONObject response) {
        answer().onSourcesLoaded(response.toString());
    }

    @Override
    public void onError(ANError error) {
        answer().onError(error);
    }
}

package tasks;

import android.content.Context;

import app.download.MediaDownloader;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Kind 29 loads fetched sources. As a pool resetter, kind 26 leaves an object as it is and any
 * other kind clears it (TaggedHolder.addToCollection).
 */
public class MultiTask {
    public final int kind;

    public MultiTask(int kind) {
        this.kind = kind;
    }

    // sources is a JSON array of variants, best first; the first one's "url" is downloaded.
    public void loadSources(Context context, String sources, callback.Relay relay) {
        try {
            String url = new JSONArray(sources).getJSONObject(0).getString("url");
            MediaDownloader.download(context, url, "Twitter_" + System.currentTimeMillis(), ".mp4");
        } catch (JSONException e) {
            relay.onFailure();
        }
    }
}

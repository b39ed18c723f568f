/*
 * Turns a story bucket reply into the thumbnails the story grid shows, one FbStory per edge in
 * reply order.
 */
package facebook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One story of a Facebook story bucket: the picture shown in the grid. */
public class FbStory {
    public final String thumbnail;

    public FbStory(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /** Reads data.bucket.unified_stories.edges; a video shows its preferred thumbnail. */
    public static List<FbStory> parseBulk(String json) throws JSONException {
        // A missing key anywhere along this path throws JSONException, so a partial reply gives no
        // list at all.
        JSONArray edges = new JSONObject(json).getJSONObject("data").getJSONObject("bucket")
                .getJSONObject("unified_stories").getJSONArray("edges");
        List<FbStory> stories = new ArrayList<>();
        for (int i = 0; i < edges.length(); i++) {
            // Only each story's first attachment is read; a story with no attachments throws.
            JSONObject media = edges.getJSONObject(i).getJSONObject("node").getJSONArray("attachments")
                    .getJSONObject(0).getJSONObject("media");
            // Uses media.image only when preferred_thumbnail is absent.
            JSONObject image = media.has("preferred_thumbnail") ? media.getJSONObject("preferred_thumbnail").getJSONObject("image") : media.getJSONObject("image");
            stories.add(new FbStory(image.getString("uri")));
        }
        return stories;
    }
}

package facebook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One account's story bucket, as listed under data.me.unified_stories_buckets. */
public class FbStoryBucket {
    public final String ownerId;
    public final String ownerName;

    public FbStoryBucket(String ownerId, String ownerName) {
        this.ownerId = ownerId;
        this.ownerName = ownerName;
    }

    /** Returns a mutable list: the caller removes the user's own bucket from it. */
    public static List<FbStoryBucket> parseEdges(JSONArray edges) throws JSONException {
        List<FbStoryBucket> buckets = new ArrayList<>();
        for (int i = 0; i < edges.length(); i++) {
            JSONObject owner = edges.getJSONObject(i).getJSONObject("node").getJSONObject("story_bucket_owner");
            buckets.add(new FbStoryBucket(owner.getString("id"), owner.optString("name")));
        }
        return buckets;
    }
}

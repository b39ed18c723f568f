package facebook;

import java.util.List;

/** The signed-in Facebook user and the story buckets of the accounts they follow. */
public class FbUserData {
    public final String name;
    public final String id;
    public final String profilePicUrl;
    public final List<FbStoryBucket> buckets;

    public FbUserData(String name, String id, String profilePicUrl, List<FbStoryBucket> buckets) {
        this.name = name;
        this.id = id;
        this.profilePicUrl = profilePicUrl;
        this.buckets = buckets;
    }
}

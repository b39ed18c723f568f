/*
 * Handles the success and error callbacks of network requests for three request kinds, chosen by
 * the kind value fixed at construction. Kind 0 parses a media post with Gson and downloads its
 * videos as .mp4 and its photos as .png. Kind 1 fills a three-column story grid. Every other value
 * parses a user payload, drops the user's own story bucket and hands the result to the fragment.
 * Results flow back into the fragment's fields and its view binding. Numbered FragmentTask
 * instances are posted with runOnUiThread so the fragment updates its screen on the UI thread.
 */
package app.download.callbacks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FbStoryAdapter;
import app.download.MediaDownloader;
import com.androidnetworking.error.ANError;
import com.at.savefromnet.R;
import com.at.savefromnet.fragments.DownloadMainFragment;
import com.at.savefromnet.models.instawithlogin.CarouselMedia;
import com.at.savefromnet.models.instawithlogin.Item;
import com.at.savefromnet.models.instawithlogin.ModelInstaWithLogin;
import com.google.gson.Gson;
import facebook.FbStory;
import facebook.FbStoryBucket;
import facebook.FbUserData;
import listeners.ErrorListener;
import listeners.JsonResponseListener;
import util.Checks;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance is passed as both the success listener and the error listener of a request, so each
 * callback branches on the same kind.
 */
public final class FbResponseHandler implements JsonResponseListener, ErrorListener {
    /**
     * 0 selects media-post handling, 1 the story list, and any other value the user payload, in
     * both onResponse and onError.
     */
    public final int kind;
    public final DownloadMainFragment fragment;

    public FbResponseHandler(DownloadMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(response, "response");
                String body = response.toString();
                Checks.checkNotNullExpressionValue(body, "response.toString()");
                System.out.println("myresponseis111 eeee " + body);
                try {
                    // The TypeToken subclass gives Gson the full target type at runtime.
                    Type type = new ModelInstaWithLoginTypeToken().getType();
                    Checks.checkNotNullExpressionValue(type, "object : TypeToken<ModelInstaWithLogin?>() {}.type");
                    Object fromJson = new Gson().fromJson(body, type);
                    Checks.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       …                        )");
                    ModelInstaWithLogin modelGetEdgetoNode = (ModelInstaWithLogin) fromJson;
                    // Only the first item of the response is used. An empty item list throws here,
                    // so control goes to the catch and the error toast is shown.
                    String userName = modelGetEdgetoNode.getItems().get(0).getUser().getUsername();
                    // Media type 8 is handled as a carousel whose children are downloaded one by
                    // one. Any other value treats the first item as a single media.
                    if (modelGetEdgetoNode.getItems().get(0).getMediaType() == 8) {
                        List<CarouselMedia> carouselMedia = modelGetEdgetoNode.getItems().get(0).getCarouselMedia();
                        Checks.checkNotNullExpressionValue(carouselMedia, "modelGetEdgetoNode.carouselMedia");
                        int size = carouselMedia.size();
                        if (size > 0) {
                            int i = 0;
                            // The loop exits right after handling the last index, so size 3
                            // downloads children 0, 1 and 2. A size of 0 skips the loop entirely.
                            while (true) {
                                int next = i + 1;
                                // Type 2 downloads from the first video version. Every other type
                                // downloads from the first image candidate.
                                if (carouselMedia.get(i).getMediaType() == 2) {
                                    this.fragment.setMyVideoUrlIs(carouselMedia.get(i).getVideoVersions().get(0).geturl());
                                    // The file name is the user name followed by
                                    // Checks.getUrlSuffix of the URL, and the extension is passed
                                    // separately.
                                    MediaDownloader.download(this.fragment.myselectedActivity, this.fragment.getMyVideoUrlIs(), userName + Checks.getUrlSuffix(this.fragment.getMyVideoUrlIs()), ".mp4");
                                    // The fragment's URL field only carries the value for this
                                    // call, and it is reset to empty right after.
                                    this.fragment.setMyVideoUrlIs("");
                                } else {
                                    this.fragment.setMyPhotoUrlIs(carouselMedia.get(i).getImageVersions2().getCandidates().get(0).geturl());
                                    MediaDownloader.download(this.fragment.myselectedActivity, this.fragment.getMyPhotoUrlIs(), userName + Checks.getUrlSuffix(this.fragment.getMyPhotoUrlIs()), ".png");
                                    this.fragment.setMyPhotoUrlIs("");
                                    Activity activity = this.fragment.myselectedActivity;
                                    if (activity != null) {
                                        // Task 17 is posted only for photo children. Video
                                        // children post nothing inside the loop.
                                        activity.runOnUiThread(new FragmentTask(this.fragment, 17));
                                    }
                                }
                                if (next >= size) {
                                    break;
                                }
                                i = next;
                            }
                        }
                    } else {
                        // This is a non-carousel post: the first item itself is the media.
                        Item item = modelGetEdgetoNode.getItems().get(0);
                        if (item.getMediaType() == 2) {
                            this.fragment.setMyVideoUrlIs(item.getVideoVersions().get(0).geturl());
                            MediaDownloader.download(this.fragment.myselectedActivity, this.fragment.getMyVideoUrlIs(), userName + Checks.getUrlSuffix(this.fragment.getMyVideoUrlIs()), ".mp4");
                            this.fragment.setMyVideoUrlIs("");
                        } else {
                            this.fragment.setMyPhotoUrlIs(item.getImageVersions2().getCandidates().get(0).geturl());
                            MediaDownloader.download(this.fragment.myselectedActivity, this.fragment.getMyPhotoUrlIs(), userName + Checks.getUrlSuffix(this.fragment.getMyPhotoUrlIs()), ".png");
                            Activity activity = this.fragment.myselectedActivity;
                            if (activity != null) {
                                activity.runOnUiThread(new FragmentTask(this.fragment, 18));
                            }
                            this.fragment.setMyPhotoUrlIs("");
                        }
                    }
                    // Task 19 is posted once after either download path finishes without an
                    // exception.
                    Activity activity = this.fragment.myselectedActivity;
                    if (activity != null) {
                        activity.runOnUiThread(new FragmentTask(this.fragment, 19));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("myresponseis111 try exp " + e.getMessage());
                    Activity activity = this.fragment.myselectedActivity;
                    if (activity != null) {
                        activity.runOnUiThread(new FragmentTask(this.fragment, 20));
                    }
                    Checks.showToast(this.fragment.myselectedActivity, this.fragment.getResources().getString(R.string.somthing));
                }
                return;
            case 1:
                Checks.checkNotNullParameter(response, "response");
                try {
                    Log.e("tag55", response.toString());
                    // The stories are parsed from the string form of the response, not from the
                    // JSONObject.
                    List<FbStory> stories = FbStory.parseBulk(response.toString());
                    Checks.checkNotNullExpressionValue(stories, "parseBulk(response.toString())");
                    this.fragment.setFbstorieslist(stories);
                    // The adapter is built from the list just stored on the fragment, then
                    // attached to a 3-column grid.
                    this.fragment.fbstory_adapter = new FbStoryAdapter(this.fragment.myselectedActivity, this.fragment.getFbstorieslist());
                    RecyclerView recyclerView = this.fragment.getBinding().fbStories;
                    Context context = this.fragment.getContext();
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    this.fragment.getBinding().fbStories.setAdapter(this.fragment.fbstory_adapter);
                    // The loader is hidden on both success and failure.
                    this.fragment.getBinding().fbLoader.setVisibility(View.GONE);
                    return;
                } catch (Exception e2) {
                    // On a parse failure the grid keeps whatever adapter it already had.
                    e2.printStackTrace();
                    FragmentActivity activity = this.fragment.myselectedActivity;
                    Checks.showToast(activity, "Failed to load stories");
                    this.fragment.getBinding().fbLoader.setVisibility(View.GONE);
                    return;
                }
            default:
                Checks.checkNotNullParameter(response, "response");
                Log.e("tag55", response.toString());
                String json = response.toString();
                // userData stays null unless every field below parses. The null check after the
                // try uses this to tell success from failure.
                FbUserData userData = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // All values come from the data.me object. Any missing key throws a
                    // JSONException, which skips to the catch and leaves userData null.
                    String userName = jsonObject.getJSONObject("data").getJSONObject("me").getString("name");
                    String userId = jsonObject.getJSONObject("data").getJSONObject("me").getString("id");
                    String profilePicUrl = jsonObject.getJSONObject("data").getJSONObject("me").getJSONObject("profile_picture").getString("uri");
                    List<FbStoryBucket> fbstories = FbStoryBucket.parseEdges(jsonObject.getJSONObject("data").getJSONObject("me").getJSONObject("unified_stories_buckets").getJSONArray("edges"));
                    // Drop the user's own story bucket from the list
                    int index = 0;
                    // After a removal, index is decremented and then incremented, so it stays put
                    // and the element shifted into that slot is checked next. For example, owners
                    // [A, me, me, B] become [A, B].
                    while (index < fbstories.size()) {
                        String bucketOwnerId = fbstories.get(index).ownerId;
                        // The reference test catches identical strings. equals catches equal
                        // strings held in different objects.
                        if (userId == bucketOwnerId || bucketOwnerId.equals(userId)) {
                            Log.e("tag2", "user story found and removed");
                            fbstories.remove(index);
                            index--;
                        }
                        index++;
                    }
                    // The filtered list is built into FbUserData only after every bucket has been
                    // checked.
                    userData = new FbUserData(userName, userId, profilePicUrl, fbstories);
                } catch (Exception e3) {
                    Log.e("tag1", "error while parsing FBUserData " + e3.getMessage());
                    e3.printStackTrace();
                }
                // On a parse failure nothing is shown, but the loader is still hidden.
                if (userData != null) {
                    Log.e("tag1", "data succeed");
                    this.fragment.showFBSTORYData(userData);
                }
                this.fragment.getBinding().fbLoader.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Each branch here matches the same kind in onResponse, but it only reports the failure.
     */
    @Override
    public void onError(ANError error) {
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(error, "error");
                System.out.println("myresponseis111 exp " + error.getMessage());
                Activity activity = this.fragment.myselectedActivity;
                if (activity != null) {
                    // Task 16 is the network-error UI update for media posts. Parse failures in
                    // onResponse post task 20 instead.
                    activity.runOnUiThread(new FragmentTask(this.fragment, 16));
                }
                Checks.showToast(this.fragment.myselectedActivity, this.fragment.getResources().getString(R.string.somthing));
                return;
            case 1:
                Checks.checkNotNullParameter(error, "error");
                FragmentActivity fragmentActivity = this.fragment.myselectedActivity;
                // The toast and hidden loader match the parse-failure path of the story branch in
                // onResponse.
                Checks.showToast(fragmentActivity, "Failed to load stories");
                Log.e("tag1", "data faild" + error);
                this.fragment.getBinding().fbLoader.setVisibility(View.GONE);
                return;
            default:
                Checks.checkNotNullParameter(error, "error");
                // For user data, a network error is only logged and the loader hidden, with no
                // toast.
                Log.e("tag1", "data faild" + error);
                this.fragment.getBinding().fbLoader.setVisibility(View.GONE);
                return;
        }
    }
}

/*
 * Exercises FbResponseHandler, InstagramDialogClickListener, the Gson type tokens and
 * FirebaseLambdaFunctions against the DownloadMainFragment that MainActivity hosts. shown opens a
 * throwaway dialog and makes the loader visible, so each handler call can be checked for closing
 * the dialog and hiding the loader. The second FbResponseHandler argument selects the reply
 * handled: 0 saves a media post, 1 fills the story grid, and 2 fills the user name and bucket
 * list. toast idles the main looper first, so toasts posted there are counted.
 */
package app.download.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.at.savefromnet.R;
import com.at.savefromnet.activities.InstagramLoginActivity;
import com.at.savefromnet.activities.MainActivity;
import com.at.savefromnet.fragments.DownloadMainFragment;
import com.at.savefromnet.models.instawithlogin.ModelInstaWithLogin;
import com.at.savefromnet.models.storymodels.ModelInstagramResponse;
import app.download.InstagramSave;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.UndeclaredThrowableException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentTest {
    /**
     * Has one int field, so the crash encoder's output can be compared with the exact JSON
     * {"a":1}.
     */
    static class Report extends CrashlyticsReport { int a = 1; }

    private MainActivity activity;
    private DownloadMainFragment f;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tests reach this fragment's binding, adapter and lists directly.
        f = (DownloadMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.download_container);
    }

    private AlertDialog shown() {
        // The dialog is returned so a test can store it in a static progress field or check that
        // it was dismissed.
        AlertDialog d = new AlertDialog.Builder(activity).setMessage("m").show();
        f.getBinding().fbLoader.setVisibility(View.VISIBLE);
        return d;
    }

    private String toast() {
        // Idling runs work posted to the main looper, so a toast shown from a posted task is
        // visible to the check.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void savesInstagramCarouselAndClosesProgress() throws Exception {
        InstagramSave.progressDialog = shown();
        // Mode 0 names files user plus stem with no separator: v1.mp4 becomes bobv1.mp4, and
        // i2.jpg?x=1 becomes bobi2.png with the query dropped.
        new FbResponseHandler(f, 0).onResponse(new JSONObject("{'items':[{'media_type':8,'user':{'username':'bob'},'carousel_media':["
                + "{'media_type':2,'video_versions':[{'url':'https://cdn.example/v1.mp4'}]},"
                + "{'media_type':1,'image_versions2':{'candidates':[{'url':'https://cdn.example/t/i2.jpg?x=1'}]}}]}]}"));
        ShadowDownloadManager dm = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(2, dm.getRequestCount());
        assertTrue(shadowOf(dm.getRequest(0)).getDestination().getPath().endsWith("/Download/InstaStory/videos/bobv1.mp4"));
        // The query string stays in the download URI even though the title drops it.
        assertEquals("https://cdn.example/t/i2.jpg?x=1", shadowOf(dm.getRequest(1)).getUri().toString());
        assertEquals("bobi2.png", shadowOf(dm.getRequest(1)).getTitle().toString());
        assertFalse(InstagramSave.progressDialog.isShowing());
        // After saving, the fragment's photo URL is reset to empty.
        assertEquals("", f.getMyPhotoUrlIs());
        // A successful save shows no toast.
        assertNull(toast());
    }

    @Test
    public void instagramFailuresCloseProgressAndTell() throws Exception {
        // The expected text is read from resources, so the check does not depend on its wording.
        String somthing = activity.getString(R.string.somthing);
        InstagramSave.progressDialog = shown();
        // An empty items list and a network error must both dismiss the progress dialog and show
        // the same toast, without enqueuing any download.
        new FbResponseHandler(f, 0).onResponse(new JSONObject("{'items':[]}"));
        assertFalse(InstagramSave.progressDialog.isShowing());
        assertEquals(somthing, toast());
        InstagramSave.progressDialog = shown();
        // Resetting between the two cases ensures the second toast comes from onError.
        ShadowToast.reset();
        new FbResponseHandler(f, 0).onError(new ANError("timeout"));
        assertFalse(InstagramSave.progressDialog.isShowing());
        assertEquals(somthing, toast());
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void storyBucketShownAsGrid() throws Exception {
        shown();
        FbResponseHandler h = new FbResponseHandler(f, 1);
        // An edge gives either an image uri or a playable_url with a preferred thumbnail; the
        // second item's thumbnail is expected to be that preferred image.
        h.onResponse(new JSONObject("{'data':{'bucket':{'unified_stories':{'edges':["
                + "{'node':{'attachments':[{'media':{'image':{'uri':'http://127.0.0.1:9/1.jpg'}}}]}},"
                + "{'node':{'attachments':[{'media':{'playable_url':'http://127.0.0.1:9/2.mp4','preferred_thumbnail':{'image':{'uri':'http://127.0.0.1:9/2.jpg'}}}}]}}]}}}}"));
        RecyclerView grid = f.getBinding().fbStories;
        // The grid uses three columns and the fragment's own fbstory_adapter, with one cell per
        // edge.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertSame(f.fbstory_adapter, grid.getAdapter());
        assertEquals("http://127.0.0.1:9/2.jpg", f.getFbstorieslist().get(1).thumbnail);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, f.getBinding().fbLoader.getVisibility());
        shown();
        // A reply with no bucket counts as a failure: the loader is hidden and Failed to load
        // stories is shown, and onError shows the same toast.
        h.onResponse(new JSONObject("{'data':{}}"));
        assertEquals("Failed to load stories", toast());
        assertEquals(View.GONE, f.getBinding().fbLoader.getVisibility());
        ShadowToast.reset();
        h.onError(new ANError("x"));
        assertEquals("Failed to load stories", toast());
    }

    @Test
    public void userAndOthersBucketsShown() throws Exception {
        // Owner 100 is the user's own id and appears twice; both entries are expected to be
        // dropped, leaving Ann and Bo.
        String buckets = "'unified_stories_buckets':{'edges':[{'node':{'story_bucket_owner':{'id':'200','name':'Ann'}}},"
                + "{'node':{'story_bucket_owner':{'id':'100','name':'Me'}}},{'node':{'story_bucket_owner':{'id':'100','name':'Me'}}},"
                + "{'node':{'story_bucket_owner':{'id':'300','name':'Bo'}}}]}";
        TextView name = activity.findViewById(R.id.fb_user_name);
        ListView list = activity.findViewById(R.id.fb_buckets);
        FbResponseHandler h = new FbResponseHandler(f, 2);
        shown();
        h.onResponse(new JSONObject("{'data':{'me':{'name':'Me','id':'100'," + buckets + "}}}"));
        // Without profile_picture the name stays empty, yet the loader is still hidden.
        assertEquals("", name.getText().toString());
        assertEquals(View.GONE, f.getBinding().fbLoader.getVisibility());
        h.onResponse(new JSONObject("{'data':{'me':{'name':'Me','id':'100','profile_picture':{'uri':'http://127.0.0.1:9/me.jpg'}," + buckets + "}}}"));
        assertEquals("Me", name.getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bo", list.getAdapter().getItem(1));
    }

    @Test
    public void typeTokensNameTheModels() {
        // The TypeA token must resolve to ModelInstagramResponse and compare equal to a TypeB
        // token.
        assertEquals(ModelInstagramResponse.class, new InstagramResponseTypeA().getType());
        assertEquals(new InstagramResponseTypeA(), new InstagramResponseTypeB());
        // Gson's default lenient parsing accepts the single-quoted JSON here.
        assertTrue(new Gson().fromJson("{'items':[]}", new ModelInstaWithLoginTypeToken().getType()) instanceof ModelInstaWithLogin);
    }

    @Test
    public void dialogChoicesCloseOrOpenLogin() {
        AlertDialog d = shown();
        // The negative button only dismisses, while the positive button dismisses and starts
        // InstagramLoginActivity for a result.
        new InstagramDialogClickListener(f, 2).onClick(d, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        d = shown();
        new InstagramDialogClickListener(f, 7).onClick(d, DialogInterface.BUTTON_POSITIVE);
        assertFalse(d.isShowing());
        assertEquals(InstagramLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void firebaseHelpers() throws Exception {
        Context app = activity.getApplication();
        // TARGET_SDK_VERSION yields the app's target SDK as decimal text.
        assertEquals(String.valueOf(app.getApplicationInfo().targetSdkVersion), FirebaseLambdaFunctions.TARGET_SDK_VERSION.extract(app));
        // DEVICE_TYPE is empty until the watch feature is reported, then becomes watch.
        assertEquals("", FirebaseLambdaFunctions.DEVICE_TYPE.extract(app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", FirebaseLambdaFunctions.DEVICE_TYPE.extract(app));
        // The installer name comes back with its space and slash replaced by underscores.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android vending/beta");
        assertEquals("com.android_vending_beta", FirebaseLambdaFunctions.INSTALLER_PACKAGE.extract(app));

        MessagingClientEventExtension ext = MessagingClientEventExtension.newBuilder().setMessagingClientEvent(
                MessagingClientEvent.newBuilder().setProjectNumber(123).setMessageId("m1").setInstanceId("i1")
                        .setMessageType(MessagingClientEvent.MessageType.DATA_MESSAGE)
                        .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID).setPackageName("p").build()).build();
        // The proto encoder must produce the same bytes as the message's own toByteArray.
        assertArrayEquals(ext.toByteArray(), (byte[]) FirebaseLambdaFunctions.PROTO_EVENT_ENCODER.apply(ext));
        // The crash encoder writes the report's field as UTF-8 JSON.
        assertEquals("{\"a\":1}", new String((byte[]) FirebaseLambdaFunctions.CRASH_REPORT_ENCODER.apply(new Report()), "UTF-8"));

        // Both continuations accept a null task and return the fixed codes -1 and 403.
        assertEquals(-1, FirebaseLambdaFunctions.TASK_RESULT_CODE.then((Task) null));
        assertEquals(403, FirebaseLambdaFunctions.DEFAULT_CONVERTER.then((Task) null));
        // For a ConfigContainer the converter returns a task whose result is null.
        assertNull(FirebaseLambdaFunctions.CONFIG_CONTAINER_CONVERTER.then((Object) new ConfigContainer()).getResult());

        IllegalStateException unchecked = new IllegalStateException();
        // CONVERTER_TEN rethrows a runtime exception unchanged, wraps an IOException in
        // UncheckedIOException, and wraps any other checked exception in
        // UndeclaredThrowableException.
        try { FirebaseLambdaFunctions.CONVERTER_TEN.accept(unchecked); fail(); } catch (IllegalStateException e) { assertSame(unchecked, e); }
        try { FirebaseLambdaFunctions.CONVERTER_TEN.accept(new IOException()); fail(); } catch (UncheckedIOException e) { }
        try { FirebaseLambdaFunctions.CONVERTER_TEN.accept(new Exception()); fail(); } catch (UndeclaredThrowableException e) { }

        // The reward counter is static and shared, so the test checks the increase by the lambda's
        // 5 rather than an absolute value.
        int before = DownloadMainFragment.earnedRewards;
        FirebaseLambdaFunctions.CONVERTER_ELEVEN.onUserEarnedReward(() -> 5);
        assertEquals(before + 5, DownloadMainFragment.earnedRewards);
    }
}

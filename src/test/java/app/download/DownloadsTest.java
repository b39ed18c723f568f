/*
 * Feeds DownloadHandler canned JSON replies and errors, then reads back what reached the
 * activity's shadow DownloadManager as "uri destination", with the path cut after /Download/.
 * setUp shows both static progress dialogs first, so each test can tell which reply or error
 * dismissed which one. The site number given to DownloadHandler selects the parser: 0 reads item
 * feeds, 1 reads a server code, 2 to 9 are the other sites, and -1 matches none. Later tests cover
 * the no-backup database configuration, fetcher kinds, screen buckets, module loading by name, and
 * MediaDownloader's folder per extension.
 */
package app.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.callback.OpenHelperCallback;
import app.database.OpenHelperConfiguration;
import app.fetcher.TypedDataFetcher;
import app.util.Checks;
import com.androidnetworking.error.ANError;
import com.at.savefromnet.activities.MainActivity;
import com.at.savefromnet.webservices.DownloadVideosMain;
import java.io.File;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    Activity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both dialogs start out showing, so a later isShowing of false proves the handler
        // dismissed them.
        show(InstagramSave.progressDialog);
        show(DownloadVideosMain.progressDialog);
    }

    /**
     * Returns its argument so a new dialog can be shown and assigned in one expression.
     */
    static <D extends android.app.Dialog> D show(D d) { d.show(); return d; }

    /**
     * The greedy regex cuts up to the last /Download/; for example, a destination ending
     * /Download/InstaStory/images/bob_a1.png yields InstaStory/images/bob_a1.png.
     */
    String req(int i) {
        DownloadManager.Request r = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(i);
        return shadowOf(r).getUri() + " " + shadowOf(r).getDestination().getPath().replaceAll(".*/Download/", "");
    }

    int count() { return shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount(); }

    /**
     * A fresh handler is built for each reply, so no handler state carries over; org.json accepts
     * the single-quoted JSON used throughout.
     */
    void reply(int site, String json) throws Exception { new DownloadHandler(a, site).onJsonResponse(new JSONObject(json)); }

    @Test
    public void instagramPostSavesEveryMedia() throws Exception {
        // A media_type 8 item is a carousel and each entry is saved on its own: images from the
        // first candidate as .png and videos from the first version, named user_stem with the
        // query dropped.
        reply(0, "{'items':[{'code':'C','media_type':8,'user':{'username':'bob'},'carousel_media':["
                + "{'media_type':1,'image_versions2':{'candidates':[{'url':'https://c.example/i/a1.jpg?s=1'}]}},"
                + "{'media_type':2,'video_versions':[{'url':'https://c.example/v/b2.mp4'}]}]}]}");
        // A single video item saves its own video, so 111_n.mp4?x=1 becomes al_111_n.mp4:
        // underscores in the stem are kept and only the query is lost.
        reply(0, "{'items':[{'media_type':2,'user':{'username':'al'},'video_versions':[{'url':'https://c.example/v/111_n.mp4?x=1'}]}]}");
        // Two carousel entries plus one video make three requests, in reply order.
        assertEquals(3, count());
        assertEquals("https://c.example/i/a1.jpg?s=1 InstaStory/images/bob_a1.png", req(0));
        assertEquals("https://c.example/v/b2.mp4 InstaStory/videos/bob_b2.mp4", req(1));
        assertEquals("https://c.example/v/111_n.mp4?x=1 InstaStory/videos/al_111_n.mp4", req(2));
        assertFalse(InstagramSave.progressDialog.isShowing());
        // Concatenating the two static URLs and expecting an empty string shows both were set to
        // empty, because two nulls would give "nullnull".
        assertEquals("", InstagramSave.videoUrl + InstagramSave.photoUrl);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() instanceof app.holder.MessageDialog);
    }

    @Test
    public void privatePostOrErrorAsksForLogin() throws Exception {
        // An empty items list must raise the login dialog and enqueue nothing.
        reply(0, "{'items':[]}");
        checkLoginDialog();
        show(InstagramSave.progressDialog);
        // Resetting makes the next check see a dialog raised by the error path, not the one left
        // from the empty reply.
        ShadowAlertDialog.reset();
        DownloadHandler.create(a).onErrorResponse(new ANError("HTTP 401"));
        checkLoginDialog();
        assertEquals(0, count());
    }

    /**
     * Expects the newest alert to be showing with the login title, the private-URL message and a
     * Cancel negative button, and the progress dialog dismissed.
     */
    void checkLoginDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertFalse(InstagramSave.progressDialog.isShowing());
        assertEquals(a.getString(com.at.savefromnet.R.string.logininsta), shadowOf(d).getTitle().toString());
        assertEquals(a.getString(com.at.savefromnet.R.string.urlisprivate), shadowOf(d).getMessage().toString());
        assertEquals("Cancel", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void serverCodeIsAppliedOnlyWhenNumeric() throws Exception {
        // Site 1 stores a numeric code both in Checks.responseCode and under responseCode in the
        // settings preferences.
        reply(1, "{'code':3}");
        assertEquals(3, Checks.responseCode);
        assertEquals(3, a.getSharedPreferences("settings", 0).getInt("responseCode", -1));
        // Seeding 7 lets the next step show that a non-numeric code leaves both the field and the
        // stored value alone.
        Checks.responseCode = 7;
        reply(1, "{'code':'abc'}");
        assertEquals(7, Checks.responseCode);
        assertEquals(3, a.getSharedPreferences("settings", 0).getInt("responseCode", -1));
    }

    @Test
    public void siteRepliesAreSavedWithSitePrefixAndTime() throws Exception {
        // The eight replies line up by index with sites 2 to 9 and with the patterns in saved.
        String[] replies = {"{'songlinks':[{'songurl':'https://m.example/s.mp3'}]}",
                "{'item_list':[{'video':{'play_addr':{'url_list':['https://m.example/d.mp4','x']}}}]}",
                "{'url':'https://m.example/p.mp4'}", "{'video':{'src':{'HQ':'https://m.example/h.mp4'}}}",
                "{'payload':{'d':[{'bandwidthParsedVideos':[{},{},{},{'url':'https://m.example/m4.mp4'}]}]}}",
                "{'post_video':'videos/f.mp4'}", "{'data':{'media':{'mp4':{'url':'https://m.example/v.mp4'}}}}",
                "{'payload':{'d':{'v':'https://m.example/sc.mp4'}}}"};
        // Each destination ends in the site prefix and a 13-digit number, the width of a
        // millisecond timestamp, so file names vary per run and are matched by pattern.
        String[] saved = {"s.mp3 InstaStory/audios/Gaana_\\d{13}.mp3", "d.mp4 InstaStory/videos/Douyin_\\d{13}.mp4",
                "p.mp4 InstaStory/videos/Popcornflex_\\d{13}.mp4", "h.mp4 InstaStory/videos/Veoh_\\d{13}.mp4",
                "m4.mp4 InstaStory/videos/Moj_\\d{13}.mp4", "videos/f.mp4 InstaStory/videos/Fairtok_\\d{13}.mp4",
                "v.mp4 InstaStory/videos/Vlipsy_\\d{13}.mp4", "sc.mp4 InstaStory/videos/Sharechat_\\d{13}.mp4"};
        for (int i = 0; i < 8; i++) {
            // Each site gets a fresh dialog because the previous reply dismissed the old one.
            DownloadVideosMain.progressDialog = show(new ProgressDialog(a));
            reply(i + 2, replies[i]);
            assertTrue(req(i), req(i).matches("https://\\S*/" + saved[i]));
            assertFalse(DownloadVideosMain.progressDialog.isShowing());
        }
        // The relative post_video path is expected to be prefixed with one fixed storage host.
        assertTrue(req(5).startsWith("https://bucket-fairtok.s3.ap-south-1.amazonaws.com/videos/f.mp4"));
        DownloadVideosMain.progressDialog = show(new ProgressDialog(a));
        // Site -1 matches no parser yet still dismisses the progress dialog, and the request count
        // stays at eight.
        reply(-1, "{}");
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        assertEquals(8, count());
        // None of these replies, including the unknown site, may show a toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedRequestClosesProgress() {
        // Site 1 errors leave the video progress dialog open, site 4 errors close it without a
        // toast, and site 3 errors close it with a Request failed toast.
        new DownloadHandler(a, 1).onErrorResponse(new ANError("x"));
        assertTrue(DownloadVideosMain.progressDialog.isShowing());
        new DownloadHandler(a, 4).onErrorResponse(new ANError("timeout"));
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
        DownloadVideosMain.progressDialog = show(new ProgressDialog(a));
        new DownloadHandler(a, 3).onErrorResponse(new ANError("timeout"));
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        assertEquals("Request failed", ShadowToast.getTextOfLatestToast());
        // These errors leave the other progress dialog showing and raise no MessageDialog.
        assertTrue(InstagramSave.progressDialog.isShowing());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() instanceof app.holder.MessageDialog);
    }

    @Test
    public void openHelperInNoBackupFolderAndItsChecks() {
        // A version 1 callback that creates one table, enough to prove the database was created
        // and opened for writing.
        OpenHelperCallback cb = new OpenHelperCallback(1) {
            public void onCreate(SupportSQLiteDatabase db) { db.execSQL("CREATE TABLE t(x)"); }
            public void onUpgrade(SupportSQLiteDatabase db, int o, int n) {}
        };
        DownloadHandler h = new DownloadHandler(a, 0);
        // The INSERT forces the file to be created, and the next line expects it in the no-backup
        // directory.
        h.buildConfiguration(new OpenHelperConfiguration(a, "work_test.db", cb)).getWritableDatabase().execSQL("INSERT INTO t VALUES(1)");
        assertTrue(new File(a.getNoBackupFilesDir(), "work_test.db").exists());
        // Each invalid input gets its own message: a null callback, a handler with a null context,
        // and an empty database name.
        assertEquals("Must set a callback to create the configuration.", iae(h, new OpenHelperConfiguration(a, "n", null)));
        assertEquals("Must set a non-null context to create the configuration.", iae(new DownloadHandler(null, 0), new OpenHelperConfiguration(a, "n", cb)));
        assertEquals("Must set a non-null database name to a configuration that uses the no backup directory.", iae(h, new OpenHelperConfiguration(a, "", cb)));
    }

    /**
     * Returns the message of the IllegalArgumentException that buildConfiguration must throw;
     * assertThrows fails the test when nothing or another type is thrown.
     */
    static String iae(DownloadHandler h, OpenHelperConfiguration c) {
        return assertThrows(IllegalArgumentException.class, () -> h.buildConfiguration(c)).getMessage();
    }

    @Test
    public void dataFetcherKindFollowsSiteType() {
        // Sites 2, 3 and 7 map to fetcher kinds 0, 1 and 2, read without passing any model.
        assertEquals(0, ((TypedDataFetcher) new DownloadHandler(a, 2).createDataFetcher(null)).kind);
        assertEquals(1, ((TypedDataFetcher) new DownloadHandler(a, 3).createDataFetcher(null)).kind);
        assertEquals(2, ((TypedDataFetcher) new DownloadHandler(a, 7).createDataFetcher(null)).kind);
    }

    @Test
    public void actionButtonsForScreenSize() {
        // The screen grows step by step; the expected bucket rises from 2 to 5, with w540 and w600
        // both giving 4.
        String[] q = {"w320dp-h480dp", "w411dp-h731dp", "w540dp-h960dp", "w600dp-h960dp", "w700dp-h1000dp"};
        int[] want = {2, 3, 4, 4, 5};
        for (int i = 0; i < q.length; i++) {
            RuntimeEnvironment.setQualifiers(q[i]);
            // The qualifier string serves as the failure message, naming the size that broke.
            assertEquals(q[i], want[i], new DownloadHandler(RuntimeEnvironment.getApplication(), 0).getScreenSizeBucket());
        }
    }

    @Test
    public void moduleClassIsChecked() {
        // An unknown class gives IllegalArgumentException, Integer (which has no no-argument
        // constructor) a RuntimeException caused by NoSuchMethodException, and Object, which is
        // not a ModuleBase, a RuntimeException as well.
        assertThrows(IllegalArgumentException.class, () -> DownloadHandler.instantiateModule("no.such.Clazz"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> DownloadHandler.instantiateModule("java.lang.Integer"));
        assertTrue(e.getCause() instanceof NoSuchMethodException);
        assertThrows(RuntimeException.class, () -> DownloadHandler.instantiateModule("java.lang.Object"));
        assertTrue(DownloadHandler.instantiateModule(Module.class.getName()) instanceof Module);
    }

    /**
     * Public and static with an implicit no-argument constructor, so it can be created by name.
     */
    public static class Module implements app.module.ModuleBase {}

    @Test
    public void downloadGoesToFolderOfItsExtension() {
        // The extension selects the folder: .m4a goes to audios, .jpg to images and .mp4 to
        // videos, and the title plus extension forms the file name.
        MediaDownloader.download(a, "https://m.example/a", "t", ".m4a");
        MediaDownloader.download(a, "https://m.example/b", "t", ".jpg");
        MediaDownloader.download(a, "https://m.example/c", "t", ".mp4");
        assertEquals("https://m.example/a InstaStory/audios/t.m4a", req(0));
        assertEquals("https://m.example/b InstaStory/images/t.jpg", req(1));
        assertEquals("https://m.example/c InstaStory/videos/t.mp4", req(2));
    }
}

/*
 * Checks how video links are fetched, parsed and turned into a quality dialog and a download,
 * using a loopback HttpServer started before each test. The server's one handler stores the last
 * request's User-Agent and body in agent and form and answers with the current page. Each test
 * sets page, triggers a fetch, then asserts on what was posted and on the dialog rows. clickRow
 * ties a dialog row to the URI of the newest DownloadManager request. Modes 0, 1 and 2 are
 * covered, plus a click that replaces a running fetch thread held in a static field.
 */
package app.media.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.os.Looper;

import com.at.savefromnet.R;
import com.at.savefromnet.activities.MainActivity;
import com.at.savefromnet.webservices.DownloadVideosMain;
import com.at.savefromnet.webservices.FbVideoDownloader;
import com.sun.net.httpserver.HttpServer;

import html.HtmlDocument;
import java.net.InetSocketAddress;
import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import requests.VideoLinkRequest;
import web.PageConnection;

@RunWith(RobolectricTestRunner.class)
public class VideoLinksTest {
    HttpServer server;
    /**
     * Volatile because the handler runs on the server's own thread while assertions read these
     * fields on the test thread.
     */
    volatile String page, agent, form;
    Activity act;
    FbVideoDownloader fb;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for any free port, and the chosen port is read back from
        // getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            agent = x.getRequestHeaders().getFirst("User-Agent");
            form = new String(x.getRequestBody().readAllBytes());
            // page is read on each request, so it must be set before a fetch starts; tests that
            // never send a request can leave it null.
            byte[] b = page.getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        // The fixed site addresses of modes 0 and 1 are sent to the local server.
        PageConnection.base = "http://127.0.0.1:" + server.getAddress().getPort();
        // setupActivity takes MainActivity through create, start and resume, giving a context
        // whose dialogs, toasts and system services the shadows can inspect.
        act = Robolectric.setupActivity(MainActivity.class);
        fb = new FbVideoDownloader(act);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // base is static, so it is cleared to keep the stopped server's port out of later tests.
        PageConnection.base = null;
    }

    /**
     * Clicks a row in the latest alert dialog and returns the URI of the last request queued on
     * the shadow DownloadManager; it relies on the click having queued one.
     */
    String clickRow(int row) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(row);
        ShadowDownloadManager dm = shadowOf((DownloadManager) act.getSystemService(Activity.DOWNLOAD_SERVICE));
        return shadowOf(dm.getRequest(dm.getRequestCount() - 1)).getUri().toString();
    }

    @Test
    public void modeZeroReadsHdAndSdLinks() {
        page = "<div id=hdlink><a href=http://v.example/hd.mp4>HD</a></div><div id=sdlink><a href=http://v.example/sd.mp4>SD</a></div>";
        FbVideoDownloader.downlink = "https://fb.example/v/1";
        VideoLinkTask task = new VideoLinkTask(fb, new VideoLinkRequest());
        assertTrue(task.fetchVideoLinks());
        assertEquals("URLz=https%3A%2F%2Ffb.example%2Fv%2F1", form);
        assertEquals("http://v.example/hd.mp4", fb.hdLink);
        task.showQualityDialog(true);
        assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        assertEquals("http://v.example/sd.mp4", clickRow(1));
    }

    @Test
    public void modeZeroWithoutLinksClosesProgressAndToasts() {
        page = "<a href=x>no ids</a>";
        // Built from a bare mode number; with no hdlink or sdlink ids on the page, the fetch
        // reports false.
        VideoLinkTask task = new VideoLinkTask(fb, 0);
        assertFalse(task.fetchVideoLinks());
        // The shared progress dialog is shown first, so the check below proves that
        // showQualityDialog(false) dismisses it.
        DownloadVideosMain.progressDialog.show();
        task.showQualityDialog(false);
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        // Runs pending main-looper work so the toast is in place before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(act.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modeOneTakesAnchorsFiveAndSix() {
        // Six anchors: the fifth holds the SD file and the sixth the HD file, and dialog row 0
        // must lead to the sixth.
        page = "<a href=0></a><a href=1></a><a href=2></a><a href=3></a><a href=http://v.example/sd.mp4></a><a href=http://v.example/hd.mp4></a>";
        FbVideoDownloader.downlink = "u";
        VideoLinkTask task = new VideoLinkTask(fb, new VideoListRequest());
        assertTrue(task.fetchVideoLinks());
        // Mode 1 posts under the name URL with a token field; the one-letter downlink needs no
        // encoding.
        assertEquals("URL=u&token=YOUR_API_TOKEN", form);
        task.showQualityDialog(true);
        assertEquals("http://v.example/hd.mp4", clickRow(0));
    }

    @Test
    public void modeTwoOffersThreeMp4Sources() throws Exception {
        // Five sources, four MP4 and one m3u8, yet the dialog below has three rows, with row 1
        // labelled 720p quality and leading to the 720 file.
        page = "<script class=playerMetadata>{\"player\":{\"sources\":[{\"file\":\"http://v.example/1080.mp4\"},"
                + "{\"file\":\"http://v.example/720.mp4\"},{\"file\":\"http://v.example/480.mp4\"},{\"file\":\"http://v.example/m.m3u8\"},{\"file\":\"http://v.example/360.mp4\"}]}}</script>";
        DownloadHost host = new DownloadHost();
        host.context = act;
        VideoLinkTask task = new VideoLinkTask(host);
        // get() blocks until the background fetch ends; idling the main looper then lets the
        // result reach the dialog code before it is inspected.
        task.execute(new String[]{PageConnection.base + "/watch"}).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agent.endsWith("Chrome/84.0.4147.105 Safari/537.36"));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Quality!", dialog.getTitle());
        assertEquals(3, dialog.getItems().length);
        assertEquals("720p quality", dialog.getItems()[1]);
        assertEquals("http://v.example/720.mp4", clickRow(1));
    }

    @Test
    public void modeTwoOffersTwoSourcesAndToastsOnNone() {
        DownloadHost host = new DownloadHost();
        host.context = act;
        VideoLinkTask task = new VideoLinkTask(host);
        // onPostExecute is fed a parsed document directly, so no request reaches the server and
        // page stays unset.
        task.onPostExecute(new HtmlDocument(Jsoup.parse("<script class=playerMetadata>{\"player\":{\"sources\":"
                + "[{\"file\":\"http://v.example/a.mp4\"},{\"file\":\"http://v.example/b.mp4\"}]}}</script>")));
        assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        assertEquals("http://v.example/b.mp4", clickRow(1));
        ShadowAlertDialog.reset();
        task.onPostExecute(new HtmlDocument(Jsoup.parse("<script class=playerMetadata>{\"player\":{\"sources\":[]}}</script>")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(act.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choiceClickReplacesRunningFetch() throws Exception {
        page = "<p>";
        // Plays the part of a running fetch: it sleeps for a minute and only ends sooner if
        // interrupted, since the catch just returns.
        Thread old = new Thread(() -> {
            try { Thread.sleep(60000); } catch (InterruptedException e) { }
        });
        old.start();
        DownloadVideosMain.fetchThread = old;
        Dialog dialog = new Dialog(act);
        dialog.show();
        // The click must dismiss the dialog, interrupt the old thread and leave a new
        // MediaFetchTask in fetchThread.
        new DownloadClickListener(dialog, "https://fb.example/v/2", act, 5).onClick(null);
        assertFalse(dialog.isShowing());
        // Waiting at most five seconds and then finding the thread dead proves that it was
        // interrupted rather than left to sleep out its minute.
        old.join(5000);
        assertFalse(old.isAlive());
        MediaFetchTask fetch = (MediaFetchTask) DownloadVideosMain.fetchThread;
        // Joining the new fetch ensures its POST has reached the handler before form is read.
        fetch.join(5000);
        assertEquals(1, fetch.mode);
        assertEquals("URL=https%3A%2F%2Ffb.example%2Fv%2F2&token=YOUR_API_TOKEN", form);
    }
}

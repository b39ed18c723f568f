/*
 * Robolectric tests for the WebView download screens built on CloudBypassWebview, each opened
 * through start with an ACTION_VIEW intent whose data is the first page. The screen's
 * WebChromeClient and DownloadListener are taken from the WebView shadow and called directly. The
 * tests check that page progress shows and hides the progress bar, that camera and microphone
 * requests go through a dialog, that a local HTTP server's redirect decides which page loads with
 * a fixed fallback when the server is gone, and that a page download turns into one
 * DownloadManager request.
 */
package app.download.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.at.savefromnet.tiktok_methods.*;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {
    static <T extends Activity> T start(Class<T> c, String url) {
        // setup runs the activity through create, start and resume, so the WebView has already
        // been asked to load the intent's URI.
        return Robolectric.buildActivity(c, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
    }

    /**
     * Fake permission request that records what was granted and counts deny calls, so grant,
     * refusal and cancel can be told apart; its origin and two resources make up the dialog text.
     */
    static class Req extends PermissionRequest {
        /**
         * Stays null unless grant is called.
         */
        String[] granted;
        int denied;
        public Uri getOrigin() { return Uri.parse("https://cam.test/"); }
        public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
        public void grant(String[] r) { granted = r; }
        public void deny() { denied++; }
    }

    @Test
    public void pageProgressDrivesTheBar() {
        FacebookDownloadCloudBypassWebview_method_1 s = start(FacebookDownloadCloudBypassWebview_method_1.class, "https://p.test/");
        WebView w = s.views.webView;
        ProgressBar bar = s.views.progressBar;
        assertEquals("https://p.test/", shadowOf(w).getLastLoadedUrl());
        WebChromeClient c = shadowOf(w).getWebChromeClient();
        // Below 100 the bar is shown with that value, at 100 it is hidden, and a later value shows
        // it again, so the bar follows each page load.
        c.onProgressChanged(w, 10);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(10, bar.getProgress());
        c.onProgressChanged(w, 100);
        assertEquals(View.GONE, bar.getVisibility());
        c.onProgressChanged(w, 30);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(30, bar.getProgress());
        // kinds other than 1 and 3 leave the bar alone
        bar.setVisibility(View.GONE);
        // This client is built directly with kind 5 instead of taken from the WebView, and the bar
        // keeps GONE and its last value 30.
        new FacebookMethod1ProgressClient(s, 5).onProgressChanged(w, 50);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(30, bar.getProgress());
    }

    @Test
    public void eachScreenShowsProgressAndAsksForPermissions() {
        for (Class<? extends CloudBypassWebview> k : java.util.List.of(FacebookDownloadCloudBypassWebview_method_1.class,
                FacebookDownloadCloudBypassWebview_method_2.class, TikTokDownloadCloudBypassWebview_method_2.class,
                TikTokDownloadCloudBypassWebview_method_3.class, TikTokDownloadCloudBypassWebview_method_5.class,
                TikTokDownloadCloudBypassWebview_method_7.class)) {
            CloudBypassWebview s = start(k, "http://127.0.0.1:1/");
            WebChromeClient c = shadowOf(s.views.webView).getWebChromeClient();
            c.onProgressChanged(s.views.webView, 40);
            assertEquals(View.VISIBLE, s.views.progressBar.getVisibility());
            assertEquals(40, s.views.progressBar.getProgress());
            Req ok = new Req();
            c.onPermissionRequest(ok);
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // The message is the origin, a newline, then the requested resources joined by ", ".
            assertEquals("https://cam.test/\n" + PermissionRequest.RESOURCE_VIDEO_CAPTURE + ", "
                    + PermissionRequest.RESOURCE_AUDIO_CAPTURE, shadowOf(d).getMessage().toString());
            // Positive grants exactly the requested resources, negative denies once, and
            // cancelling the dialog also denies once; the looper is idled so the cancel handling
            // has run before the checks.
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Req no = new Req();
            c.onPermissionRequest(no);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Req back = new Req();
            c.onPermissionRequest(back);
            ShadowAlertDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(ok.getResources(), ok.granted);
            assertEquals(0, ok.denied);
            assertEquals(1, no.denied);
            assertEquals(1, back.denied);
            assertNull(no.granted);
            c.onProgressChanged(s.views.webView, 100);
            assertEquals(View.GONE, s.views.progressBar.getVisibility());
        }
        // the progress kind asks nobody and denies at once
        Req plain = new Req();
        // A null screen is passed, since this kind denies without building a dialog.
        new TikTokMethod7ProgressClient(null, 1).onPermissionRequest(plain);
        assertEquals(1, plain.denied);
    }

    /**
     * Polls up to 300 times at 10 ms, about 3 s, while the last loaded URL still equals the start
     * URL, idling the main looper each time so results posted there get applied; returns the last
     * URL, which is the start URL if nothing changed.
     */
    static String loaded(Class<? extends CloudBypassWebview> c, String url) throws Exception {
        WebView w = start(c, url).views.webView;
        for (int i = 0; i < 300 && url.equals(shadowOf(w).getLastLoadedUrl()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void pageCheckResultLoadsAndFailureFallsBack() throws Exception {
        HttpServer srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /a answers 302 with Location /b, and /b answers 200 with no body (length -1).
        srv.createContext("/a", x -> { x.getResponseHeaders().add("Location", "/b"); x.sendResponseHeaders(302, -1); x.close(); });
        srv.createContext("/b", x -> { x.sendResponseHeaders(200, -1); x.close(); });
        srv.start();
        String base = "http://127.0.0.1:" + srv.getAddress().getPort();
        try {
            // Both method_2 and method_5 follow the redirect and load the final URL rather than
            // the one they were started with.
            assertEquals(base + "/b", loaded(TikTokDownloadCloudBypassWebview_method_2.class, base + "/a"));
            assertEquals(base + "/b", loaded(TikTokDownloadCloudBypassWebview_method_5.class, base + "/a"));
        } finally {
            srv.stop(0);
        }
        // With the server stopped the check fails, and each screen loads its own fixed fallback
        // page instead.
        assertEquals("http://downloader.example/", loaded(TikTokDownloadCloudBypassWebview_method_2.class, base + "/a"));
        assertEquals("https://tiktokdownload.online/", loaded(TikTokDownloadCloudBypassWebview_method_5.class, base + "/a"));
    }

    @Test
    public void pageDownloadBecomesOneDownloadManagerRequest() {
        TikTokDownloadCloudBypassWebview_method_4 s = start(TikTokDownloadCloudBypassWebview_method_4.class, "https://p.test/");
        // The two clock reads bracket the call so the timestamp in the file name can be bounded.
        long before = System.currentTimeMillis();
        shadowOf(s.views.webView).getDownloadListener()
                .onDownloadStart("https://v.test/a.webm", "UA", "attachment; filename=a.webm", "video/webm", 123L);
        long after = System.currentTimeMillis();
        DownloadManager dm = (DownloadManager) s.getSystemService(Context.DOWNLOAD_SERVICE);
        // One onDownloadStart call enqueues exactly one request for the given URL.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request r = shadowOf(dm).getRequest(0);
        assertEquals("https://v.test/a.webm", shadowOf(r).getUri().toString());
        // The destination must be the videos folder under Download, named by a millisecond
        // timestamp with .mp4, even though the page offered a webm file, so the name does not come
        // from the listener's file name or MIME type.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(".*/Download/InstaStory/videos/Tiktok_video_(\\d+)\\.mp4")
                .matcher(shadowOf(r).getDestination().toString());
        assertTrue(m.matches());
        long n = Long.parseLong(m.group(1));
        assertTrue(before <= n && n <= after);
    }
}

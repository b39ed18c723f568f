/*
 * Acts as the response callback that steers the screen's web view. A successful response's body is
 * loaded as a URL, and an error loads a fixed fallback page instead. Both branches of each switch
 * do the same thing, so kind does not change the result.
 */
package app.download.webview;

import callback.ResponseListener;

import com.at.savefromnet.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;

import java.util.List;

public class TikTokMethod5UrlLoader implements ResponseListener {

    public final int kind;

    public final TikTokDownloadCloudBypassWebview_method_5 webviewMethod;

    public TikTokMethod5UrlLoader(TikTokDownloadCloudBypassWebview_method_5 webviewMethod, int kind)
    {
        this.kind = kind;
        this.webviewMethod = webviewMethod;
    }


    @Override
    public void onSuccess(List cookieList, boolean hasNewCookies, String body) {
        switch(this.kind)
        {
            case 0:
                // The body goes straight to loadUrl, so it must hold the URL text itself; the
                // cookie list and the new-cookies flag are not used.
                this.webviewMethod.views.webView.loadUrl(body);
                break;
            default:
                this.webviewMethod.views.webView.loadUrl(body);
                break;
        }

    }

    // On failure the web view falls back to a fixed download page.
    @Override
    public void onError(int code, String message) {

        switch(this.kind)
        {
            case 0:
                this.webviewMethod.views.webView.loadUrl("https://tiktokdownload.online/");
                break;
            default:
                this.webviewMethod.views.webView.loadUrl("https://tiktokdownload.online/");
                break;
        }

    }
}

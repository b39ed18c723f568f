/*
 * Mirrors page-load progress in the owning screen's progress bar, and can put a page's permission
 * requests to the user in a dialog. The kind fixed at construction picks the role: kinds 1 and 3
 * drive the bar, kinds 0 and 2 handle permissions, and any other callback falls back to
 * WebChromeClient's own handling. Both roles read webviewMethod.views.progressBar, so it must be
 * set before callbacks arrive.
 */
package app.download.webview;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.at.savefromnet.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;

public class TikTokMethod2ProgressClient extends WebChromeClient
{
    /**
     * Progress and permission checks use disjoint values, so one instance handles at most one role
     * itself.
     */
    public final int kind;

    public final TikTokDownloadCloudBypassWebview_method_2 webviewMethod;

    public TikTokMethod2ProgressClient(TikTokDownloadCloudBypassWebview_method_2 webviewMethod, int kind)
    {
        this.kind = kind;
        this.webviewMethod = webviewMethod;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        switch(this.kind)
        {
            case 1:
                // Shows the bar again when a new load starts after a finished one hid it, e.g.
                // progress 100 followed by 10.
                if (newProgress < 100 && this.webviewMethod.views.progressBar.getVisibility() == View.GONE) {
                    this.webviewMethod.views.progressBar.setVisibility(View.VISIBLE);
                }
                this.webviewMethod.views.progressBar.setProgress(newProgress);
                // A finished load leaves the bar hidden.
                if (newProgress == 100) {
                    this.webviewMethod.views.progressBar.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (newProgress < 100 && this.webviewMethod.views.progressBar.getVisibility() == View.GONE) {
                    this.webviewMethod.views.progressBar.setVisibility(View.VISIBLE);
                }
                this.webviewMethod.views.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    this.webviewMethod.views.progressBar.setVisibility(View.GONE);
                }
                break;
            default:
                super.onProgressChanged(view, newProgress);
                break;
        }

    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        switch(this.kind)
        {
            case 0:
                confirmPermissionRequest(request);
                break;
            case 2:
                confirmPermissionRequest(request);
                break;
            default:
                // Kinds other than 0 and 2 get the inherited handling.
                super.onPermissionRequest(request);
                break;
        }
    }

    /**
     * OK grants exactly the requested resources, while Cancel or backing out denies them, so the
     * request is answered either way.
     */
    private void confirmPermissionRequest(final PermissionRequest request) {
        new AlertDialog.Builder(this.webviewMethod.views.progressBar.getContext())
                .setMessage(String.valueOf(request.getOrigin()) + "\n" + TextUtils.join(", ", request.getResources()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                .setOnCancelListener(dialog -> request.deny())
                .show();
    }


}

/*
 * Base screen for the site web views. onCreate builds Views, which sets the layout and finds the
 * WebView and progress bar, then loads the intent's data string. Subclasses call super.onCreate
 * first, then attach their own chrome client or download listener to views.webView. Chrome is
 * needed because a WebView holds one chrome client; it splits progress changes and permission
 * requests between two clients.
 */
package com.at.savefromnet.tiktok_methods;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.at.savefromnet.R;

/** A web-view screen: loads the page it was started with (the intent's data). */
public abstract class CloudBypassWebview extends Activity {

    /**
     * Building Views sets the content view, so it must happen before any view is read.
     */
    public static final class Views {
        public final WebView webView;
        public final ProgressBar progressBar;

        Views(Activity screen) {
            screen.setContentView(R.layout.activity_cloud_bypass_webview);
            webView = screen.findViewById(R.id.webView);
            progressBar = screen.findViewById(R.id.progressBar);
        }
    }

    /** The one chrome client a WebView holds: progress goes to one client, permission requests to another. */
    static final class Chrome extends WebChromeClient {
        private final WebChromeClient progress;
        private final WebChromeClient permission;

        Chrome(WebChromeClient progress, WebChromeClient permission) {
            this.progress = progress;
            this.permission = permission;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progress.onProgressChanged(view, newProgress);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            permission.onPermissionRequest(request);
        }
    }

    /**
     * Null until onCreate builds it; subclasses read it only after super.onCreate.
     */
    public Views views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = new Views(this);
        views.webView.loadUrl(getIntent().getDataString());
    }
}

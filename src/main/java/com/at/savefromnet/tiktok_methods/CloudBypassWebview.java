package com.at.savefromnet.tiktok_methods;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.at.savefromnet.R;

/** A web-view screen: loads the page it was started with (the intent's data). */
public abstract class CloudBypassWebview extends Activity {

    public static final class Views {
        public final WebView webView;
        public final ProgressBar progressBar;

        Views(Activity screen) {
            screen.setContentView(R.layout.activity_cloud_bypass_webview);
            webView = screen.findViewById(R.id.webView);
            progressBar = screen.findViewById(R.id.progressBar);
        }
    }

    public Views views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = new Views(this);
        views.webView.loadUrl(getIntent().getDataString());
    }
}

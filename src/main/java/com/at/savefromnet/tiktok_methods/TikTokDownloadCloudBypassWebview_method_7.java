/*
 * Opens the intent's page and sends its progress and permission requests to two
 * TikTokMethod7ProgressClient instances. Any download the page starts goes to a
 * TikTokMethod7DownloadListener.
 */
package com.at.savefromnet.tiktok_methods;

import android.os.Bundle;

import app.download.webview.TikTokMethod7DownloadListener;
import app.download.webview.TikTokMethod7ProgressClient;

public class TikTokDownloadCloudBypassWebview_method_7 extends CloudBypassWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.webView.setWebChromeClient(new Chrome(new TikTokMethod7ProgressClient(this, 1), new TikTokMethod7ProgressClient(this, 0)));
        views.webView.setDownloadListener(new TikTokMethod7DownloadListener(this, 0));
    }
}

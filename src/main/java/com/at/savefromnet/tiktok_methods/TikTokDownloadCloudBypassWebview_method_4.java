/*
 * Opens the intent's page in the web view and hands any download it starts to a
 * TikTokMethod4DownloadListener.
 */
package com.at.savefromnet.tiktok_methods;

import android.os.Bundle;

import app.download.webview.TikTokMethod4DownloadListener;

public class TikTokDownloadCloudBypassWebview_method_4 extends CloudBypassWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.webView.setDownloadListener(new TikTokMethod4DownloadListener(this, 0));
    }
}

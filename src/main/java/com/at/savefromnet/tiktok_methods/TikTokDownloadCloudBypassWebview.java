/*
 * Opens the intent's page in the web view and hands any download it starts to a
 * TikTokWebviewDownloadListener.
 */
package com.at.savefromnet.tiktok_methods;

import android.os.Bundle;

import app.download.webview.TikTokWebviewDownloadListener;

public class TikTokDownloadCloudBypassWebview extends CloudBypassWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.webView.setDownloadListener(new TikTokWebviewDownloadListener(this, 0));
    }
}

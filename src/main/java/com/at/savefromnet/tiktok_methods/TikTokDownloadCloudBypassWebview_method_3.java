/*
 * Opens the intent's page in the shared web view and sends its progress and permission requests to
 * two TikTokMethod3ProgressClient instances.
 */
package com.at.savefromnet.tiktok_methods;

import android.os.Bundle;

import app.download.webview.TikTokMethod3ProgressClient;

public class TikTokDownloadCloudBypassWebview_method_3 extends CloudBypassWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.webView.setWebChromeClient(new Chrome(new TikTokMethod3ProgressClient(this, 1), new TikTokMethod3ProgressClient(this, 0)));
    }
}

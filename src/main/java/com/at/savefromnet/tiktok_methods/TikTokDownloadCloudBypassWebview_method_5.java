/*
 * Opens the intent's page with TikTokMethod5ProgressClient instances on progress and permission
 * requests. It then runs a PageCheck built from the same intent URL with a TikTokMethod5UrlLoader.
 */
package com.at.savefromnet.tiktok_methods;

import android.os.Bundle;

import app.download.webview.TikTokMethod5ProgressClient;
import app.download.webview.TikTokMethod5UrlLoader;
import callback.PageCheck;

public class TikTokDownloadCloudBypassWebview_method_5 extends CloudBypassWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.webView.setWebChromeClient(new Chrome(new TikTokMethod5ProgressClient(this, 1), new TikTokMethod5ProgressClient(this, 0)));
        new PageCheck(getIntent().getDataString()).run(new TikTokMethod5UrlLoader(this, 0));
    }
}

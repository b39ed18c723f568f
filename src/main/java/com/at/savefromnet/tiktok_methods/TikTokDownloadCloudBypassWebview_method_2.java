/*
 * Opens the intent's page with TikTokMethod2ProgressClient instances on progress and permission
 * requests. It then runs a PageCheck built from the same intent URL with a TikTokMethod2UrlLoader.
 */
package com.at.savefromnet.tiktok_methods;

import android.os.Bundle;

import app.download.webview.TikTokMethod2ProgressClient;
import app.download.webview.TikTokMethod2UrlLoader;
import callback.PageCheck;

public class TikTokDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.webView.setWebChromeClient(new Chrome(new TikTokMethod2ProgressClient(this, 1), new TikTokMethod2ProgressClient(this, 0)));
        new PageCheck(getIntent().getDataString()).run(new TikTokMethod2UrlLoader(this, 0));
    }
}

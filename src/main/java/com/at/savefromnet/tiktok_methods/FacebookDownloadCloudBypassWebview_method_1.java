/*
 * Opens the intent's page in the shared web view. Progress changes go to a
 * FacebookMethod1ProgressClient built with 1, and permission requests go to one built with 0.
 */
package com.at.savefromnet.tiktok_methods;

import android.os.Bundle;

import app.download.webview.FacebookMethod1ProgressClient;

public class FacebookDownloadCloudBypassWebview_method_1 extends CloudBypassWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.webView.setWebChromeClient(new Chrome(new FacebookMethod1ProgressClient(this, 1), new FacebookMethod1ProgressClient(this, 0)));
    }
}

/*
 * Opens the intent's page in the shared web view. Progress changes go to a
 * FacebookMethod2ProgressClient built with 1, and permission requests go to one built with 0.
 */
package com.at.savefromnet.tiktok_methods;

import android.os.Bundle;

import app.download.webview.FacebookMethod2ProgressClient;

public class FacebookDownloadCloudBypassWebview_method_2 extends CloudBypassWebview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views.webView.setWebChromeClient(new Chrome(new FacebookMethod2ProgressClient(this, 1), new FacebookMethod2ProgressClient(this, 0)));
    }
}

package com.at.savefromnet.webservices;

import android.content.Context;

/** The Facebook link screen: the link being fetched (downlink), the context for its dialogs, the HD link found. */
public class FbVideoDownloader {
    public static String downlink;
    private static Context context;
    public String hdLink;

    public FbVideoDownloader(Context context) {
        FbVideoDownloader.context = context;
    }

    public static Context getContext() {
        return context;
    }
}

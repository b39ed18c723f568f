package com.bumptech.glide;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import web.PageConnection;

public final class AuN {
    private AuN() {}

    /**
     * The app's one download call: the system download manager saves the URL as
     * Download/InstaStory/&lt;videos|images|audios&gt;/&lt;title&gt;&lt;ext&gt;, the folders the galleries read.
     */
    public static void ComN(Context context, String url, String title, String ext) {
        String folder = ext.equals(".mp4") ? "videos"
                : ext.equals(".mp3") || ext.equals(".m4a") || ext.equals(".wav") ? "audios" : "images";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title + ext)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        "InstaStory/" + folder + "/" + title + ext);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** jsoup's connect(url): a page connection for url. */
    public static PageConnection COR(String url) {
        return new PageConnection(url);
    }
}

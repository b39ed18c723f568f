/*
 * Hands a URL to the system DownloadManager and picks a subfolder from the extension. All download
 * state stays with the system service, so callers only pass a context and the file details.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public final class MediaDownloader {
    private MediaDownloader() {}

    /**
     * The app's one download call: the system download manager saves the URL as
     * Download/InstaStory/&lt;videos|images|audios&gt;/&lt;title&gt;&lt;ext&gt;, the folders the galleries read.
     */
    public static void download(Context context, String url, String title, String ext) {
        // The extension must include its dot and match exactly. ".mp4" goes to videos, and ".mp3",
        // ".m4a" or ".wav" go to audios. Anything else, ".MP4" or ".jpg" alike, goes to images.
        String folder = ext.equals(".mp4") ? "videos"
                : ext.equals(".mp3") || ext.equals(".m4a") || ext.equals(".wav") ? "audios" : "images";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title + ext)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        "InstaStory/" + folder + "/" + title + ext);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}

package app.media.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.at.savefromnet.webservices.FbVideoDownloader;

/** Fetches the video links for url (VideoLinkTask mode 0 or 1) off the UI thread, then shows the quality dialog; an interrupt drops the result. */
public class MediaFetchTask extends Thread {
    public final String url;
    public final Context context;
    public final int mode;

    public MediaFetchTask(String url, Context context, int mode) {
        this.url = url;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        FbVideoDownloader.downlink = url;
        VideoLinkTask task = new VideoLinkTask(new FbVideoDownloader(context), mode);
        Boolean found = task.fetchVideoLinks();
        if (!isInterrupted()) {
            new Handler(Looper.getMainLooper()).post(() -> task.showQualityDialog(found));
        }
    }
}

/*
 * Handles a tap on one row of a quality dialog by downloading the URL at that row's index as an
 * .mp4 file. which indexes fileUrls directly, so the list must be in the same order as the
 * dialog's rows. The task's host must be a DownloadHost, or the cast fails.
 */
package selection;

import android.content.DialogInterface;

import app.download.MediaDownloader;
import app.media.download.DownloadHost;
import app.media.download.VideoLinkTask;

import java.util.ArrayList;

/** A row of the mode 2 dialog: downloads the file URL at that row. */
public class QualitySelectListener implements DialogInterface.OnClickListener {
    public final VideoLinkTask task;
    public final ArrayList fileUrls;
    public final int kind;

    public QualitySelectListener(VideoLinkTask task, ArrayList fileUrls, int kind) {
        this.task = task;
        this.fileUrls = fileUrls;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file name is "Video_" followed by the epoch milliseconds at the moment of the tap.
        MediaDownloader.download(((DownloadHost) task.host).context, (String) fileUrls.get(which), "Video_" + System.currentTimeMillis(), ".mp4");
    }
}

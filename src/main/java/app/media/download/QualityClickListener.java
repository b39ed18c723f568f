/*
 * Serves as the click handler for both the rows and the cancel button of a VideoLinkTask's quality
 * dialog; the kind given at construction decides which role it plays.
 */
package app.media.download;

import android.content.DialogInterface;

import app.download.MediaDownloader;

import com.at.savefromnet.models.DlApismodels.VideoModel;
import com.at.savefromnet.webservices.FbVideoDownloader;

import java.util.ArrayList;

/** Kind 1: a quality row, downloads the task's result at that row; kind 0: the cancel button, closes the dialog. */
public class QualityClickListener implements DialogInterface.OnClickListener {
    public final VideoLinkTask task;
    public final int kind;

    public QualityClickListener(VideoLinkTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                // which is the tapped row's index, so the rows must be in the same order as
                // task.results. An index past the end of the list throws.
                VideoModel video = (VideoModel) ((ArrayList) task.results).get(which);
                // The file name uses the click time in milliseconds, so two saves only collide if
                // they happen in the same millisecond. The context is FbVideoDownloader's static
                // one, not the dialog's.
                MediaDownloader.download(FbVideoDownloader.getContext(), video.url, "Facebook_" + System.currentTimeMillis(), ".mp4");
                return;
            default:
                dialog.dismiss();
        }
    }
}

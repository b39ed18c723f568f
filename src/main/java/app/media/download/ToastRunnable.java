package app.media.download;

import com.at.savefromnet.R;
import com.at.savefromnet.webservices.FbVideoDownloader;

/** The mode 0 failure toast: kind 0 when the dialog could not be built, kind 1 when no links were found. */
public class ToastRunnable implements Runnable {
    public final VideoLinkTask task;
    public final int kind;

    public ToastRunnable(VideoLinkTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        helpers.ToastHelper.show(FbVideoDownloader.getContext(), FbVideoDownloader.getContext().getString(R.string.somthing));
    }
}

/*
 * Handles a click by dismissing the given dialog, interrupting any fetch thread still alive in the
 * static DownloadVideosMain.fetchThread, then storing and starting a new MediaFetchTask for the
 * saved URL and context. Because that static field holds a single reference, each click replaces
 * the tracked thread, so at most one fetch is tracked at a time.
 */
package app.media.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.at.savefromnet.webservices.DownloadVideosMain;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Selects the task mode: 0 starts MediaFetchTask with 0, and every other value starts it with
     * 1.
     */
    public final int mode;
    public final Dialog dialog;
    public final String url;
    public final Context context;

    public DownloadClickListener(Dialog dialog, String url, Context context, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.url = url;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                Thread thread = DownloadVideosMain.fetchThread;
                // interrupt() only sets a flag, and the old thread ends only if its own code
                // checks it, so the old and new fetches can briefly overlap.
                if (thread != null && thread.isAlive()) {
                    // Thread.stop() is unsupported on Android, so ask the running fetch to end instead
                    DownloadVideosMain.fetchThread.interrupt();
                }
                DownloadVideosMain.fetchThread = new MediaFetchTask(this.url, this.context, 0);
                DownloadVideosMain.fetchThread.start();
                return;
            default:
                this.dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + this.url);
                Thread runningThread = DownloadVideosMain.fetchThread;
                if (runningThread != null && runningThread.isAlive()) {
                    // Thread.stop() is unsupported on Android, so ask the running fetch to end instead
                    DownloadVideosMain.fetchThread.interrupt();
                }
                DownloadVideosMain.fetchThread = new MediaFetchTask(this.url, this.context, 1);
                DownloadVideosMain.fetchThread.start();
                return;
        }
    }
}

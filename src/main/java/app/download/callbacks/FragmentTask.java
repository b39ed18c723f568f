package app.download.callbacks;

import com.at.savefromnet.fragments.DownloadMainFragment;
import app.download.InstagramSave;

/**
 * The download screen's UI steps after an Instagram save reply: 16 request failed, 17 carousel
 * image saved, 18 single image saved, 19 all saved, 20 reply unreadable. Each closes the save's
 * progress dialog (the one the twin reply handler in DownloadHandler closes); the caller shows
 * any failure toast.
 */
public final class FragmentTask implements Runnable {
    public final DownloadMainFragment fragment;
    public final int kind;

    public FragmentTask(DownloadMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (InstagramSave.progressDialog != null) {
            InstagramSave.progressDialog.dismiss();
        }
    }
}

package app.download.callbacks;

import com.at.savefromnet.fragments.DownloadMainFragment;
import com.bumptech.glide.AUK_2;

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
        if (AUK_2.prn != null) {
            AUK_2.prn.dismiss();
        }
    }
}

package app.download.callbacks;

import android.view.View;

/**
 * UI steps run on the main thread, by kind: 21 and 23 show the "no result" text of the audio and
 * the image gallery when their folder is missing.
 */
public final class GalleryTask implements Runnable {
    public final Object owner;
    public final int kind;

    public GalleryTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((AudioGalleryFragment) owner).noResultText.setVisibility(View.VISIBLE);
                break;
            case 23:
                ((ImageGalleryFragment) owner).noResultText.setVisibility(View.VISIBLE);
                break;
        }
    }
}

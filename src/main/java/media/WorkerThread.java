package media;

import android.media.MediaPlayer;

import app.download.callbacks.AudioGalleryFragment;

/**
 * Kind 1 is the seek-bar step of the audio gallery: while a song plays it moves the seek bar to the
 * player's position and, on the fragment's handler, repeats itself every second.
 */
public class WorkerThread extends Thread {
    public final AudioGalleryFragment fragment;
    public final int kind;

    public WorkerThread(AudioGalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaPlayer player = fragment.mediaPlayer;
        if (kind == 1 && player != null && fragment.handler.getLooper().isCurrentThread()) {
            fragment.seekBar.setProgress(player.getCurrentPosition());
            fragment.handler.postDelayed(this, 1000);
        }
    }
}

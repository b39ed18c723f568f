/*
 * Holds one gallery fragment and acts on taps on its rows. For the audio gallery it tracks the
 * playing song and swaps the fragment's MediaPlayer and progress updater. For the image gallery it
 * looks the file up in MediaStore and launches the fragment's delete request. Each method casts
 * owner to its own fragment type whatever kind was given, so each method may only be called with
 * the matching owner.
 */
package callbacks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;

import app.download.callbacks.AudioGalleryFragment;
import app.download.callbacks.ImageGalleryFragment;

import com.at.savefromnet.models.SongInfo;

import imagelist.ImageAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import media.SongAdapter;
import media.WorkerThread;

/**
 * The galleries' row actions by kind: 23 plays or stops the tapped song of the audio gallery, 24 asks
 * the system to delete the tapped file of the image gallery through the gallery's delete launcher.
 */
public class CallbackDispatcher implements SongAdapter.Listener, ImageAdapter.Listener {
    public final Object owner;
    public final int kind;
    /**
     * The song whose player is live, or null. It is compared by reference with the tapped song to
     * tell a stop from a switch.
     */
    public SongInfo playing;

    public CallbackDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSongClick(View row, SongInfo song, int position) {
        AudioGalleryFragment fragment = (AudioGalleryFragment) owner;
        // The current song is saved before teardown, because teardown clears playing and the check
        // below needs the old value.
        SongInfo stopped = playing;
        if (fragment.mediaPlayer != null) {
            // The updater is removed first, so it cannot run against a player that has been
            // released.
            fragment.handler.removeCallbacks(fragment.progressUpdater);
            fragment.mediaPlayer.stop();
            fragment.mediaPlayer.reset();
            fragment.mediaPlayer.release();
            fragment.mediaPlayer = null;
            playing = null;
        }
        // Tapping the playing song only stops it. With A playing, a tap on A returns here, while a
        // tap on B stops A and starts B.
        if (stopped == song) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(song.path);
            // prepare() blocks the calling thread until the file is ready. On an IOException the
            // new player is released and nothing plays.
            player.prepare();
        } catch (IOException e) {
            player.release();
            return;
        }
        // When a song ends on its own, only playing is cleared. The finished player stays in the
        // fragment until the next tap releases it, and that tap starts playback again, even on the
        // same song.
        player.setOnCompletionListener(finished -> playing = null);
        player.start();
        fragment.mediaPlayer = player;
        playing = song;
        // The seek bar's range is the duration in milliseconds, so a 3-minute song gives 180000.
        fragment.seekBar.setMax(player.getDuration());
        // A fresh WorkerThread of kind 1 is posted on the fragment's handler; this is the updater
        // that the next tap removes.
        fragment.progressUpdater = new WorkerThread(fragment, 1);
        fragment.handler.post(fragment.progressUpdater);
    }

    @Override
    public void onImageClick(File file, int position) {
        ImageGalleryFragment fragment = (ImageGalleryFragment) owner;
        ContentResolver resolver = fragment.requireActivity().getContentResolver();
        // The Files table of the external volume covers every media type, so one query finds the
        // row whatever kind of file it is.
        Uri files = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        try (Cursor cursor = resolver.query(files, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            // A file with no MediaStore row is left alone. try-with-resources closes the cursor
            // either way.
            if (cursor != null && cursor.moveToFirst()) {
                Uri uri = ContentUris.withAppendedId(files, cursor.getLong(0));
                // createDeleteRequest needs Android 11 (API 30) or later. The system asks the user
                // to confirm, and the launcher's callback receives the answer.
                fragment.deleteLauncher.launch(new IntentSenderRequest.Builder(
                        MediaStore.createDeleteRequest(resolver, Collections.singletonList(uri))).build());
            }
        }
    }
}

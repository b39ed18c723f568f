/*
 * Robolectric tests drive MainActivity's audio and image gallery fragments over files created in
 * the public Downloads directory. The dir and file helpers build folders and empty files with
 * chosen modification times, and those times fix the order the galleries are expected to show.
 * start launches the activity and drains the main looper so that loading finishes before any
 * assertion. The tests cover filtering and newest-first sorting, play and stop with a seek bar,
 * the empty-folder state, swipe refresh, and a delete flow answered by a fake media-store
 * provider.
 */
package app.download.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.at.savefromnet.R;
import com.at.savefromnet.activities.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {
    static File dir(String name) {
        // The named subfolder sits under the app's folder in public Downloads; mkdirs does nothing
        // when it already exists.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/" + name);
        dir.mkdirs();
        return dir;
    }

    /**
     * Creates an empty file and sets its modification time in milliseconds; if the file already
     * exists, createNewFile leaves it and the time is still set.
     */
    static File file(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    static FragmentActivity start() {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Posted work from fragment setup only runs once the main looper is idled, so lists and
        // views are filled after this.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void audioGalleryListsSongsNewestFirstAndPlaysTheTappedOne() throws Exception {
        File audios = dir("audios");
        file(audios, "old.mp3", 1_000_000);
        file(audios, "mid.wav", 2_000_000);
        File newest = file(audios, "new.m4a", 3_000_000);
        file(audios, "UPPER.MP3", 4_000_000);
        file(audios, "notes.txt", 5_000_000);
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it, so only the newest file gets a 60000 ms duration; row 0 is that file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(newest.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        FragmentActivity activity = start();
        AudioGalleryFragment fragment = (AudioGalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.audio_gallery);
        // Of five files only three are listed: notes.txt is not audio and UPPER.MP3 is left out
        // too, so the test expects a case-sensitive extension match. Sorted by time descending
        // they are new (3,000,000), mid (2,000,000), old (1,000,000).
        assertEquals(3, fragment.songs.size());
        assertEquals("new.m4a", fragment.songs.get(0).title);
        assertEquals("old.mp3", fragment.songs.get(2).title);
        assertEquals(newest.getAbsolutePath(), fragment.songs.get(0).path);

        View row = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        assertTrue(fragment.mediaPlayer.isPlaying());
        assertEquals(60000, fragment.seekBar.getMax());
        // Moving the clock 2100 ms lets the progress updater run repeatedly, so a progress of at
        // least 2000 shows the bar follows the playback position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(fragment.seekBar.getProgress() >= 2000);

        // A second tap on the playing row releases the player and clears the field; the next tap
        // starts it again.
        row.performClick();
        assertNull(fragment.mediaPlayer);
        row.performClick();
        // Idling 61 s runs past the 60 s duration, so playback completes while the player stays
        // set, and a later tap restarts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(fragment.mediaPlayer.isPlaying());
        row.performClick();
        assertTrue(fragment.mediaPlayer.isPlaying());
        assertEquals(30, activity.getApplicationInfo().minSdkVersion);
        // Removing the fragment must release the player and take progressUpdater off the main
        // handler, or the updater would keep firing for a detached fragment.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNull(fragment.mediaPlayer);
        assertFalse(new android.os.Handler(Looper.getMainLooper()).hasCallbacks(fragment.progressUpdater));
    }

    @Test
    public void missingFoldersShowNoResult() {
        // No folders are created here, so both fragments show their no-result text and leave the
        // adapter unset.
        FragmentActivity activity = start();
        AudioGalleryFragment audio = (AudioGalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.audio_gallery);
        ImageGalleryFragment images = (ImageGalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.image_gallery);
        assertEquals(View.VISIBLE, audio.noResultText.getVisibility());
        assertEquals(View.VISIBLE, images.noResultText.getVisibility());
        assertNull(audio.recyclerView.getAdapter());
        assertNull(images.recyclerView.getAdapter());
    }

    @Test
    public void imageGalleryListsEveryEntryAndRefreshes() throws Exception {
        File dir = dir("images");
        file(dir, "a.png", 1_000_000);
        file(dir, "c.mp4", 2_000_000);
        file(dir, "b.jpg", 3_000_000);
        new File(dir, "sub").mkdir();
        new File(dir, "sub").setLastModified(4_000_000);
        ImageGalleryFragment fragment = (ImageGalleryFragment) start().getSupportFragmentManager().findFragmentById(R.id.image_gallery);
        // The image gallery keeps every entry, including the folder sub and the video c.mp4,
        // ordered by time descending: sub 4,000,000, b 3,000,000, c 2,000,000, a 1,000,000.
        assertEquals("[sub, b.jpg, c.mp4, a.png]", fragment.images.stream().map(File::getName).toList().toString());
        assertEquals(4, fragment.recyclerView.getAdapter().getItemCount());

        file(dir, "d.png", 9_000_000);
        // Refreshing is switched on first so the later assertFalse proves the listener switches it
        // off; the listener is read from the private mListener field because a swipe is not
        // simulated.
        fragment.swipeRefresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(fragment.swipeRefresh, "mListener").onRefresh();
        assertEquals("d.png", fragment.images.get(0).getName());
        assertEquals(5, fragment.recyclerView.getAdapter().getItemCount());
        assertFalse(fragment.swipeRefresh.isRefreshing());
    }

    /** The system media store: finds the file and answers a delete request with a pending intent. */
    public static class MediaStoreProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Every query returns one row with id 7 in whatever columns were asked for, so the file's
         * lookup always finds a match.
         */
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{7L});
            return cursor;
        }
        /**
         * Any call returns a bundle whose "result" entry holds an immutable PendingIntent, which
         * ends up as the intent sender request recorded on the activity.
         */
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("delete"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void imageRowAsksToDeleteAndTheResultShowsTheToast() throws Exception {
        file(dir("images"), "a.png", 1_000_000);
        // Registering under the "media" authority routes the fragment's media-store calls to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        FragmentActivity activity = start();
        ImageGalleryFragment fragment = (ImageGalleryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.image_gallery);
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;

        // A cancelled result must leave no toast.
        activity.getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        // The request is launched again through deleteLauncher so a new request code is recorded,
        // and answering that code with RESULT_OK shows the file_del toast.
        fragment.deleteLauncher.launch(new androidx.activity.result.IntentSenderRequest.Builder(
                shadowOf(activity).getLastIntentSenderRequest().intentSender).build());
        activity.getActivityResultRegistry().dispatchResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.file_del), ShadowToast.getTextOfLatestToast());
    }
}

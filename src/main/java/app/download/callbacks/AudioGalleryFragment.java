/*
 * Lists the audio files (.mp3, .m4a, .wav) in the public Downloads folder's InstaStory/audios
 * subfolder, newest first, and shows them in a RecyclerView through a SongAdapter whose row events
 * go to a CallbackDispatcher with code 23. If the folder cannot be listed, a GalleryTask with code
 * 21 runs on the UI thread instead. A WorkerThread is started every time the view is built,
 * whichever branch ran. mediaPlayer and progressUpdater are public and not assigned in this class;
 * onDestroyView releases the player and removes the updater from handler.
 */
package app.download.callbacks;

import callbacks.CallbackDispatcher;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.at.savefromnet.R;
import com.at.savefromnet.models.SongInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import media.SongAdapter;
import media.WorkerThread;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class AudioGalleryFragment extends Fragment {
    public SongAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<SongInfo> songs;
    public MediaPlayer mediaPlayer;
    public TextView noResultText;
    public Runnable progressUpdater;
    public SeekBar seekBar;
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, and onDestroyView
     * removes progressUpdater from this same handler.
     */
    public final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audiogallery, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        noResultText = view.findViewById(R.id.noresultfound);
        seekBar = view.findViewById(R.id.seekBar);
        songs = new ArrayList<>();

        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(requireActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), verticalLayoutmanager.getOrientation());
        recyclerView.setLayoutManager(verticalLayoutmanager);
        recyclerView.addItemDecoration(dividerItemDecoration);

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/InstaStory/audios/";
        File directory = new File(path);
        File[] files = directory.listFiles();
        // Sorting is skipped for zero or one entries; LASTMODIFIED_REVERSE puts the most recently
        // modified file first.
        if (files != null && files.length > 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (files != null) {//null-safe
            for (File file : files) {
                // The extension test is case-sensitive, so "song.MP3" is skipped, while a
                // subfolder named "x.mp3" would pass.
                if (file.getName().endsWith(".mp3") || file.getName().endsWith(".m4a") || file.getName().endsWith(".wav")) {
                    // Uri.parse on a bare absolute path gives a Uri with no scheme, so
                    // uri.toString() is just the path again.
                    Uri uri = Uri.parse(file.getAbsolutePath());
                    SongInfo songInfo = new SongInfo(file.getName(), file.getName(), uri.toString());
                    songs.add(songInfo);
                }
            }
            // An existing but empty folder still gets an adapter over an empty list; noResultText
            // is not changed here.
            adapter = new SongAdapter(requireActivity(), songs);
            recyclerView.setAdapter(adapter);

            adapter.listener = new CallbackDispatcher(this,23);

        } else {
            // This branch runs only when listFiles returns null, for example when the folder does
            // not exist.
            requireActivity().runOnUiThread(new GalleryTask(this,21));
        }

        new WorkerThread(this,1).start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //Release Media resources;
        try {
            // Any exception in these steps, including a null mediaPlayer, is swallowed, and the
            // steps after the one that threw do not run.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacks(progressUpdater);
        } catch (Exception e) {
        }
    }
}

/*
 * Shows every entry of the public Downloads folder's InstaStory/images subfolder, newest first, in
 * a RecyclerView through an ImageAdapter whose row events go to a CallbackDispatcher with code 24.
 * If the folder cannot be listed, a GalleryTask with code 23 runs on the UI thread. The
 * constructor registers a delete-result launcher, and a swipe-to-refresh listener calls loadImages
 * again. That needs the views from onCreateView, because loadImages writes to recyclerView.
 */
package app.download.callbacks;

import callbacks.CallbackDispatcher;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.at.savefromnet.R;

import contracts.ResultContract;

import imagelist.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class ImageGalleryFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public ArrayList<File> images;
    public RecyclerView recyclerView;
    public TextView noResultText;
    public SwipeRefreshLayout swipeRefresh;
    public final ActivityResultLauncher deleteLauncher;

    public ImageGalleryFragment() {
        super();

        // registerForActivityResult must run before the fragment is created, which the constructor
        // guarantees. The returned launcher is kept for the row action's delete request.
        deleteLauncher = registerForActivityResult(new ResultContract(2), new FileDeleteResultCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instagallery_images, container, false);
        noResultText = view.findViewById(R.id.noresultfound);
        swipeRefresh = view.findViewById(R.id.swiperefreshlayout);
        recyclerView = view.findViewById(R.id.recview_insta_image);

        images = new ArrayList<>();
        // The refresh listener is a separate FileDeleteResultCallback instance from the one registered
        // for results.
        swipeRefresh.setOnRefreshListener(new FileDeleteResultCallback(this));//When on refresh

        loadImages();
        return view;
    }


    public final void loadImages() {
        // A new list is assigned instead of clearing the old one, so an adapter from an earlier
        // call keeps its own list; a new adapter replaces it below.
        images = new ArrayList<>();

        // java.io.File collapses the doubled slash, so this names the same folder as
        // Downloads/InstaStory/images.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "//InstaStory/images/";
        File directory = new File(path);
        File[] files = directory.listFiles();
        if (files != null && files.length > 1) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }

        if (files != null) {
            // Unlike the audio gallery there is no extension filter, so every entry, subfolders
            // included, is added.
            images.addAll(Arrays.asList(files));
            //Put into this gallery;
            ImageAdapter imageAdapter = new ImageAdapter(getActivity(), images,
                    new CallbackDispatcher(this,24));
            recyclerView.setAdapter(imageAdapter);
        } else {
            // Runs only when listFiles returns null; the current adapter, if any, is left in
            // place.
            getActivity().runOnUiThread(new GalleryTask(this,23));
        }
    }

}

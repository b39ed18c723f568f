/*
 * Serves ImageGalleryFragment in two roles. As the swipe-refresh listener it rebuilds the image
 * list. As the result callback for the delete request it shows a toast only when the result code
 * is RESULT_OK; any other code shows nothing.
 */
package app.download.callbacks;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.at.savefromnet.R;

import java.util.ArrayList;

import refresh.RefreshCallback;

public final class FileDeleteResultCallback
        implements ActivityResultCallback, RefreshCallback {

    public final ImageGalleryFragment owner;

    public FileDeleteResultCallback(ImageGalleryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // A fresh list is assigned before loadImages, so the reload starts from empty. The spinner
        // is stopped only after loading returns.
        owner.images = new ArrayList<>();
        owner.loadImages();
        owner.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onActivityResult(Object obj) {

        // The cast relies on the registered ResultContract producing an ActivityResult; any other
        // type throws ClassCastException.
        ActivityResult result = (ActivityResult) obj;

        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(
                    owner.requireActivity(),
                    owner.requireActivity().getString(R.string.file_del),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}

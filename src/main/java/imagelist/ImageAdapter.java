/*
 * Feeds a RecyclerView a grid of image files. Each cell is a plain ImageView built in code, sized
 * to a third of the screen width and cropped to fill. Glide fills it from its file when the cell
 * is bound. The files list is held by reference, not copied, so any change to it must be followed
 * by the adapter notifications RecyclerView needs. A tap reports the tapped file and the cell's
 * current position to the listener.
 */
package imagelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One square picture per file of the image gallery; a tap on a picture goes to the listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Cell> {
    public interface Listener {
        void onImageClick(File file, int position);
    }

    public final FragmentActivity activity;
    public final ArrayList<File> files;
    public final Listener listener;

    public ImageAdapter(FragmentActivity activity, ArrayList<File> files, Listener listener) {
        this.activity = activity;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(activity);
        // Integer division by 3 makes three cells span the screen width. On a 1080-pixel-wide
        // screen each cell is 360 by 360, and any remainder is dropped.
        int side = parent.getResources().getDisplayMetrics().widthPixels / 3;
        image.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Cell(image);
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        File file = files.get(position);
        // Glide.with(activity) ties the load to the activity's lifecycle, so the load stops when
        // the activity is destroyed.
        Glide.with(activity).load(file).into((ImageView) cell.itemView);
        // The file is captured at bind time, but the position is read at tap time. If items have
        // moved since binding, the current position is reported. If the cell is no longer bound,
        // the position is NO_POSITION (-1).
        cell.itemView.setOnClickListener(v -> listener.onImageClick(file, cell.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class Cell extends RecyclerView.ViewHolder {
        public Cell(View itemView) {
            super(itemView);
        }
    }
}

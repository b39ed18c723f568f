/*
 * Shows each FbStory as one picture cell in a RecyclerView. onCreateViewHolder makes a bare
 * ImageView and onBindViewHolder has Glide load the story's thumbnail into it. getItemCount reads
 * the same list the constructor was given, so any change to that list has to be reported to the
 * adapter before the grid matches it.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import facebook.FbStory;

import java.util.List;

/** The story grid: one picture per story. */
public class FbStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentActivity activity;
    private final List<FbStory> stories;

    public FbStoryAdapter(FragmentActivity activity, List<FbStory> stories) {
        this.activity = activity;
        this.stories = stories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Row height is a third of the parent's width when the holder is made, so a 1080 px wide
        // parent gives 360 px rows; a parent with width 0 gives rows 0 px high.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty anonymous holder is enough because binding reaches the picture through
        // itemView.
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide ties the load to the activity's lifecycle. The cast holds because every holder
        // here is made around an ImageView.
        Glide.with(activity).load(stories.get(position).thumbnail).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}

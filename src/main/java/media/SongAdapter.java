/*
 * Feeds a RecyclerView one text row per song, showing its title, with each row a plain TextView
 * made in code. The listener is a public field that can be set after construction. Until it is
 * set, taps do nothing. The song list is held by reference, so changes to it need adapter
 * notifications.
 */
package media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.at.savefromnet.models.SongInfo;

import java.util.ArrayList;

/**
 * One row per song with its title; a tap on a row goes to the listener.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Row> {
    public interface Listener {
        void onSongClick(View row, SongInfo song, int position);
    }

    public final FragmentActivity activity;
    public final ArrayList<SongInfo> songs;
    /**
     * Null until assigned. It is checked on every tap.
     */
    public Listener listener;

    public SongAdapter(FragmentActivity activity, ArrayList<SongInfo> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        // Padding is in raw pixels, 24 on each side, so its visible size varies with screen
        // density.
        text.setPadding(24, 24, 24, 24);
        return new Row(text);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        SongInfo song = songs.get(position);
        ((TextView) row.itemView).setText(song.title);
        // The listener field is read when the row is tapped, so a listener set after binding still
        // receives taps. The position is also read then, and it is -1 if the row is no longer
        // bound.
        row.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSongClick(v, song, row.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        public Row(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Closes whatever dialog it is attached to; task and kind are stored but have no effect on the
 * click.
 */
package buttons;

import android.content.DialogInterface;

import app.media.download.VideoLinkTask;

/** The OK button: closes the dialog. */
public class OkClickListener implements DialogInterface.OnClickListener {
    public final VideoLinkTask task;
    public final int kind;

    public OkClickListener(VideoLinkTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so the same listener can serve any button.
        dialog.dismiss();
    }
}

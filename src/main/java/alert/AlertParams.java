package alert;

import android.content.DialogInterface;

/** What an AlertDialogBuilder shows: title, rows and their listener, one button, cancelable. */
public class AlertParams {
    public CharSequence title;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public CharSequence buttonText;
    public DialogInterface.OnClickListener buttonListener;
    public boolean cancelable;
}

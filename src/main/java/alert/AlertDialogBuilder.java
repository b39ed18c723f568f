/*
 * Collects dialog settings into a public AlertParams and builds a framework AlertDialog from them
 * only when show() is called. Setters and direct writes to params can therefore come in any order
 * before show(). Title and cancelable have no setter and are set by writing params directly.
 */
package alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** AlertDialog.Builder with its params open to the caller; show() builds the framework dialog from them. */
public class AlertDialogBuilder {
    public final AlertParams params = new AlertParams();
    public final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.itemsListener = listener;
    }

    public void setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.buttonText = text;
        params.buttonListener = listener;
    }

    public void setButtonResource(int textId, DialogInterface.OnClickListener listener) {
        // The text is read from the stored context when this is called, not when the dialog is
        // shown.
        setButton(context.getText(textId), listener);
    }

    public void show() {
        // A new framework builder is made on each call, so show() can be called again for another
        // dialog with the same params. cancelable stays false unless it is set.
        new AlertDialog.Builder(context).setTitle(params.title)
                .setItems(params.items, params.itemsListener)
                .setNegativeButton(params.buttonText, params.buttonListener)
                .setCancelable(params.cancelable).show();
    }
}

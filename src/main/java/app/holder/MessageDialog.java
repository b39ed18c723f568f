/*
 * A framework AlertDialog subclass with no behaviour beyond its context constructor.
 */
package app.holder;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog extends AlertDialog {
    public MessageDialog(Context context) {
        super(context);
    }
}

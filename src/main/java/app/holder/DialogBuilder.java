package app.holder;

import android.content.Context;

/** Builds an empty alert dialog on the context; the caller sets its title, message and buttons. */
public class DialogBuilder {
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public MessageDialog create() {
        return new MessageDialog(context);
    }
}

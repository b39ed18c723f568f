package app.database;

import android.content.Context;

import app.callback.OpenHelperCallback;

/** The context, database name and callback an open helper is made from. */
public class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;

    public OpenHelperConfiguration(Context context, String name, OpenHelperCallback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}

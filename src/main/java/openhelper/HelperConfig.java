package openhelper;

import android.content.Context;

import app.callback.OpenHelperCallback;

/** An open helper's configuration: the same as app.database.OpenHelperConfiguration. */
public class HelperConfig extends app.database.OpenHelperConfiguration {
    public HelperConfig(Context context, String name, OpenHelperCallback callback) {
        super(context, name, callback);
    }
}

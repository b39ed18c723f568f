package app.menu;

import android.content.Context;

import androidx.core.view.ActionProvider;

/** An item's action provider (core's ActionProvider). */
public abstract class MenuActionProvider extends ActionProvider {
    public MenuActionProvider(Context context) {
        super(context);
    }
}

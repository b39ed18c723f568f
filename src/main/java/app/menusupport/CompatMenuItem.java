package app.menusupport;

import androidx.core.internal.view.SupportMenuItem;

import app.menu.MenuActionProvider;

/** A compat menu item (core's SupportMenuItem) under the names the menu code calls. */
public interface CompatMenuItem extends SupportMenuItem {
    default SupportMenuItem setMenuActionProvider(MenuActionProvider provider) {
        return setSupportActionProvider(provider);
    }

    default SupportMenuItem setItemContentDescription(CharSequence description) {
        return setContentDescription(description);
    }

    default SupportMenuItem setItemTooltipText(CharSequence tooltip) {
        return setTooltipText(tooltip);
    }
}

package app.menu;

import android.view.MenuItem;

/** A menu's own item that can join a radio group (appcompat's MenuItemImpl). */
public interface MenuItemEntry extends MenuItem {
    void setExclusiveCheckable(boolean exclusive);
}

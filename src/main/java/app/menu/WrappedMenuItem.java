/*
 * Presents another MenuItem as itself. Each overridden method calls the same method on
 * wrappedItem, so all item state lives in the wrapped item and the wrapper holds nothing beyond
 * its references.
 */
package app.menu;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.lang.reflect.Method;

/** A menu item that wraps another item and hands every call on to it (appcompat's MenuItemWrapperICS). */
public class WrappedMenuItem implements MenuItem {
    /**
     * The item that owns all state; it is set once and every call reads or writes it.
     */
    public final MenuItem wrappedItem;
    public Method setExclusiveCheckableMethod;

    public WrappedMenuItem(MenuItem wrappedItem) {
        this.wrappedItem = wrappedItem;
    }

    /**
     * Id, group and order come from the wrapped item, so a wrapper reports the same identity as
     * its item.
     */
    @Override public int getItemId() { return wrappedItem.getItemId(); }
    @Override public int getGroupId() { return wrappedItem.getGroupId(); }
    @Override public int getOrder() { return wrappedItem.getOrder(); }
    /**
     * The wrapped setter's return value is dropped and this is returned instead, so chained calls
     * stay on the wrapper. The same holds for every setter below that returns MenuItem.
     */
    @Override public MenuItem setTitle(CharSequence title) { wrappedItem.setTitle(title); return this; }
    @Override public MenuItem setTitle(int title) { wrappedItem.setTitle(title); return this; }
    @Override public CharSequence getTitle() { return wrappedItem.getTitle(); }
    @Override public MenuItem setTitleCondensed(CharSequence title) { wrappedItem.setTitleCondensed(title); return this; }
    @Override public CharSequence getTitleCondensed() { return wrappedItem.getTitleCondensed(); }
    @Override public MenuItem setIcon(Drawable icon) { wrappedItem.setIcon(icon); return this; }
    /**
     * The resource id is resolved by the wrapped item, against whatever context it holds.
     */
    @Override public MenuItem setIcon(int iconRes) { wrappedItem.setIcon(iconRes); return this; }
    @Override public Drawable getIcon() { return wrappedItem.getIcon(); }
    @Override public MenuItem setIntent(Intent intent) { wrappedItem.setIntent(intent); return this; }
    @Override public Intent getIntent() { return wrappedItem.getIntent(); }
    /**
     * Both characters pass on in one call. The overloads below that take modifiers pass them on
     * unchanged.
     */
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { wrappedItem.setShortcut(numericChar, alphaChar); return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { wrappedItem.setNumericShortcut(numericChar); return this; }
    @Override public MenuItem setNumericShortcut(char numericChar, int modifiers) { wrappedItem.setNumericShortcut(numericChar, modifiers); return this; }
    @Override public char getNumericShortcut() { return wrappedItem.getNumericShortcut(); }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { wrappedItem.setAlphabeticShortcut(alphaChar); return this; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar, int modifiers) { wrappedItem.setAlphabeticShortcut(alphaChar, modifiers); return this; }
    @Override public char getAlphabeticShortcut() { return wrappedItem.getAlphabeticShortcut(); }
    @Override public MenuItem setCheckable(boolean checkable) { wrappedItem.setCheckable(checkable); return this; }
    @Override public boolean isCheckable() { return wrappedItem.isCheckable(); }
    @Override public MenuItem setChecked(boolean checked) { wrappedItem.setChecked(checked); return this; }
    @Override public boolean isChecked() { return wrappedItem.isChecked(); }
    @Override public MenuItem setVisible(boolean visible) { wrappedItem.setVisible(visible); return this; }
    @Override public boolean isVisible() { return wrappedItem.isVisible(); }
    @Override public MenuItem setEnabled(boolean enabled) { wrappedItem.setEnabled(enabled); return this; }
    @Override public boolean isEnabled() { return wrappedItem.isEnabled(); }
    @Override public boolean hasSubMenu() { return wrappedItem.hasSubMenu(); }
    /**
     * The submenu comes back as the wrapped item gave it, unwrapped, so items reached through it
     * are the inner items.
     */
    @Override public SubMenu getSubMenu() { return wrappedItem.getSubMenu(); }
    /**
     * The listener is registered on the wrapped item, which is the one that calls it; the wrapper
     * adds nothing to the click.
     */
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { wrappedItem.setOnMenuItemClickListener(listener); return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return wrappedItem.getMenuInfo(); }
    /**
     * The void form follows the interface and returns nothing, unlike setShowAsActionFlags just
     * after it.
     */
    @Override public void setShowAsAction(int actionEnum) { wrappedItem.setShowAsAction(actionEnum); }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { wrappedItem.setShowAsActionFlags(actionEnum); return this; }
    @Override public MenuItem setActionView(View view) { wrappedItem.setActionView(view); return this; }
    @Override public MenuItem setActionView(int resId) { wrappedItem.setActionView(resId); return this; }
    @Override public View getActionView() { return wrappedItem.getActionView(); }
    /**
     * This takes the framework android.view.ActionProvider, not core's ActionProvider that
     * MenuActionProvider extends, so a MenuActionProvider cannot be passed here.
     */
    @Override public MenuItem setActionProvider(ActionProvider provider) { wrappedItem.setActionProvider(provider); return this; }
    @Override public ActionProvider getActionProvider() { return wrappedItem.getActionProvider(); }
    /**
     * Expand and collapse return the wrapped item's answer unchanged.
     */
    @Override public boolean expandActionView() { return wrappedItem.expandActionView(); }
    @Override public boolean collapseActionView() { return wrappedItem.collapseActionView(); }
    @Override public boolean isActionViewExpanded() { return wrappedItem.isActionViewExpanded(); }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { wrappedItem.setOnActionExpandListener(listener); return this; }
    @Override public MenuItem setContentDescription(CharSequence description) { wrappedItem.setContentDescription(description); return this; }
    /**
     * Tooltip, content description and icon tint are default methods of MenuItem. Overriding them
     * sends the values to the wrapped item instead of to those defaults.
     */
    @Override public MenuItem setTooltipText(CharSequence tooltip) { wrappedItem.setTooltipText(tooltip); return this; }
    @Override public MenuItem setIconTintList(ColorStateList tint) { wrappedItem.setIconTintList(tint); return this; }
    @Override public MenuItem setIconTintMode(PorterDuff.Mode mode) { wrappedItem.setIconTintMode(mode); return this; }
}

/*
 * Holds the attributes read for one menu item and its group while a menu resource is inflated,
 * then copies them onto a real MenuItem. The owning MenuXmlInflater supplies the Context, its
 * class loader, the action view constructor arguments and a click target that is found once and
 * shared by every item. applyItemAttributes sets the plain attributes first, then the click
 * handler, exclusive checking, the action view or layout, and the provider, and finally the extras
 * that need either a SupportMenuItem or API level 26. createSubMenu adds a submenu to the parent
 * menu and applies the same attributes to its header item.
 */
package app.download;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.internal.view.SupportMenuItem;

import app.menu.MenuActionProvider;
import app.menu.WrappedMenuItem;

import java.lang.reflect.Constructor;

public class MenuItemState {
    public CharSequence contentDescription;
    public PorterDuff.Mode iconTintMode;
    /**
     * Used only when positive, and only when actionViewClass did not already supply a view.
     */
    public int actionViewLayoutRes;
    public MenuActionProvider actionProvider;
    public String actionViewClass;
    public int alphabeticModifiers;
    public char alphabeticShortcut;
    public boolean checked;
    public final MenuXmlInflater owner;
    public int itemId;
    public int groupId;
    public int iconRes;
    public int groupCategory;
    public int groupOrder;
    public int groupFlags;
    public char numericShortcut;
    /**
     * 1 or more makes the item checkable; 2 or more also makes it exclusive-checkable.
     */
    public int checkableLevel;
    public boolean subMenuCreated;
    public ColorStateList iconTintList;
    public int numericModifiers;
    public Menu parentMenu;

    public boolean groupVisible;
    public boolean groupEnabled;
    public boolean visible;
    public boolean enabled;
    public int order;
    /**
     * A negative value leaves the item's own show-as-action setting untouched.
     */
    public int showAsAction;
    public CharSequence title;

    public CharSequence tooltipText;
    public String onClickMethodName;
    public CharSequence titleCondensed;
    /**
     * Only the group defaults are set here: id, category, order and flags 0, and visible and
     * enabled true. Item fields keep Java defaults (false, 0, null) until they are set elsewhere.
     */
    public MenuItemState(MenuXmlInflater owner, Menu menu) {
        this.owner = owner;
        this.iconTintList = null;
        this.iconTintMode = null;
        this.parentMenu = menu;
        this.groupId = 0;
        this.groupCategory = 0;
        this.groupOrder = 0;
        this.groupFlags = 0;
        this.groupVisible = true;
        this.groupEnabled = true;
    }

    /**
     * Loads the class through the Context's class loader without initializing it. getConstructor
     * finds only public constructors that match the signature. Any failure is logged and gives
     * null.
     */
    public final Object instantiateByName(String className, Class[] constructorSignature, Object[] arguments) {
        try {
            Class<?> clazz = Class.forName(className, false, owner.context.getClassLoader());
            Constructor<?> c = clazz.getConstructor(constructorSignature);
            c.setAccessible(true);
            return c.newInstance(arguments);
        } catch (Exception e) {
            Log.w("SupportMenuInflater", "Cannot instantiate class: " + className, e);
        }
        return null;
    }

    public final void applyItemAttributes(MenuItem item) {
        boolean actionViewSpecified = false;
        item.setChecked(checked).setVisible(visible).setEnabled(enabled).setCheckable(checkableLevel >= 1)
                .setTitleCondensed(titleCondensed).setIcon(iconRes);

        if (showAsAction >= 0) {
            item.setShowAsAction(showAsAction);
        }

        if (onClickMethodName != null) {
            // A restricted context cannot host reflective onClick handlers, so this throws before
            // any listener is made.
            if (owner.context.isRestricted()) {
                throw new IllegalStateException("The android:onClick attribute cannot "
                        + "be used within a restricted context");
            }

            // realOwner is found once and cached on the owner, so every item inflated by that
            // owner targets the same object.
            if (owner.realOwner == null) {
                owner.realOwner = owner.findRealOwner(owner.context);
            }
            item.setOnMenuItemClickListener(
                    new InflatedClickListener(owner.realOwner, onClickMethodName));
        }

        if (checkableLevel >= 2) {
            if (item instanceof MenuItemImpl) {
                ((MenuItemImpl) item).setExclusiveCheckable(true);
            } else if (item instanceof WrappedMenuItem) {
                WrappedMenuItem wrapper = (WrappedMenuItem) item;
                try {
                    // The reflected method is cached on the wrapper, so the lookup happens once
                    // per wrapper. A failure is only logged, and the item is not made exclusive.
                    if (wrapper.setExclusiveCheckableMethod == null) {
                        wrapper.setExclusiveCheckableMethod = wrapper.wrappedItem.getClass()
                                .getDeclaredMethod("setExclusiveCheckable", boolean.class);
                    }
                    wrapper.setExclusiveCheckableMethod.invoke(wrapper.wrappedItem, Boolean.TRUE);
                } catch (Exception e) {
                    Log.w("MenuItemWrapper", "Error while calling setExclusiveCheckable", e);
                }
            }
        }

        final String itemActionViewClassName = actionViewClass;
        if (itemActionViewClassName != null) {
            // instantiateByName may return null; the result is set either way, and
            // actionViewSpecified still becomes true, so a layout resource is then skipped.
            View actionView = (View) instantiateByName(itemActionViewClassName, MenuXmlInflater.ACTION_VIEW_CONSTRUCTOR_SIGNATURE,
                    owner.actionViewConstructorArguments);
            item.setActionView(actionView);
            actionViewSpecified = true;
        }
        if (actionViewLayoutRes > 0) {
            if (!actionViewSpecified) {
                item.setActionView(actionViewLayoutRes);
            } else {
                Log.w("SupportMenuInflater", "Ignoring attribute 'itemActionViewLayout'."
                        + " Action view already specified.");
            }
        }

        if (actionProvider != null) {
            // Only SupportMenuItem accepts the provider. Other items keep none.
            if (item instanceof SupportMenuItem) {
                ((SupportMenuItem) item).setSupportActionProvider(actionProvider);
            } else {
                Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
            }
        }
        // Each of the following attributes goes through SupportMenuItem when the item is one,
        // otherwise through the framework setter, but only on API 26 and above; on older framework
        // items the value is dropped.
        boolean isCompatItem = item instanceof SupportMenuItem;
        if (isCompatItem) {
            ((SupportMenuItem) item).setContentDescription(contentDescription);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            item.setContentDescription(contentDescription);
        }
        if (isCompatItem) {
            ((SupportMenuItem) item).setTooltipText(tooltipText);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            item.setTooltipText(tooltipText);
        }
        if (isCompatItem) {
            ((SupportMenuItem) item).setAlphabeticShortcut(alphabeticShortcut, alphabeticModifiers);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            item.setAlphabeticShortcut(alphabeticShortcut, alphabeticModifiers);
        }
        if (isCompatItem) {
            ((SupportMenuItem) item).setNumericShortcut(numericShortcut, numericModifiers);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            item.setNumericShortcut(numericShortcut, numericModifiers);
        }
        // The tint mode and tint list are applied only when set, unlike the attributes above,
        // which are passed even when null.
        if (iconTintMode != null) {
            if (isCompatItem) {
                ((SupportMenuItem) item).setIconTintMode(iconTintMode);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                item.setIconTintMode(iconTintMode);
            }
        }
        if (iconTintList != null) {
            if (isCompatItem) {
                ((SupportMenuItem) item).setIconTintList(iconTintList);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                item.setIconTintList(iconTintList);
            }
        }
    }

    public SubMenu createSubMenu() {
        // Records that this item became a submenu. The submenu takes the item's group, id, order
        // and title, and its header item then gets the same attributes as a plain item.
        subMenuCreated = true;
        SubMenu subMenu = parentMenu.addSubMenu(groupId, itemId, order, title);
        applyItemAttributes(subMenu.getItem());
        return subMenu;
    }

}

/*
 * Checks that MenuItemState copies parsed menu attributes onto items through applyItemAttributes
 * and builds sub-menus and objects by class name. Each test sets fields on a fresh state over a
 * popup menu, applies them, and reads the item back. Where a real item cannot show that a setter
 * was skipped, recording proxies log the names of the methods called. PickActivity receives click
 * callbacks found by method name.
 */
package app.download;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import app.menu.MenuActionProvider;
import app.menu.WrappedMenuItem;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Its public onPick(MenuItem) can be looked up by name as a click target, and picked keeps
     * every item passed in.
     */
    public static class PickActivity extends Activity {
        public List<MenuItem> picked = new ArrayList<>();

        public void onPick(MenuItem item) {
            picked.add(item);
        }
    }

    /**
     * Field initializers run for each test instance, so each test gets its own activity, popup
     * menu and call log.
     */
    private final PickActivity activity = Robolectric.buildActivity(PickActivity.class).setup().get();
    private final Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
    private final List<String> calls = new ArrayList<>();

    private MenuItemState state() {
        return new MenuItemState(new MenuXmlInflater(activity), menu);
    }

    /** An item of the given menu type that records the names of the methods called on it. */
    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        // Logs each call by name. Methods whose return type the proxy fits get the proxy back so
        // chained setters keep working, boolean methods get false, and all others get null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            return m.getReturnType().isInstance(p) ? p : m.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void attributesAreAppliedToARealItem() {
        MenuItemState s = state();
        // A checkableLevel of 1 makes the item checkable without exclusive grouping, as
        // isCheckable below confirms.
        s.checked = s.visible = s.enabled = true;
        s.checkableLevel = 1;
        s.titleCondensed = "Short";
        s.showAsAction = 2;
        s.contentDescription = "desc";
        s.tooltipText = "tip";
        s.alphabeticShortcut = 'a';
        s.alphabeticModifiers = 4096;
        s.numericShortcut = '1';
        s.numericModifiers = 4096;
        s.iconTintMode = PorterDuff.Mode.SRC_IN;
        s.iconTintList = ColorStateList.valueOf(Color.RED);
        MenuItem item = menu.add(0, 1, 0, "T");
        s.applyItemAttributes(item);
        assertTrue(item.isChecked() && item.isVisible() && item.isEnabled() && item.isCheckable());
        assertEquals("Short", item.getTitleCondensed());
        assertEquals("desc", item.getContentDescription());
        assertEquals("tip", item.getTooltipText());
        assertEquals('a', item.getAlphabeticShortcut());
        assertEquals(4096, item.getAlphabeticModifiers());
        assertEquals('1', item.getNumericShortcut());
        assertEquals(PorterDuff.Mode.SRC_IN, item.getIconTintMode());
        // assertSame expects the very tint list object, not an equal copy.
        assertSame(s.iconTintList, item.getIconTintList());

        // A negative showAsAction is not passed on.
        s.showAsAction = -1;
        // Only a recording item can show that setShowAsAction was never called, as opposed to
        // called with some value.
        s.applyItemAttributes(recording(MenuItem.class));
        assertFalse(calls.contains("setShowAsAction"));
    }

    @Test
    public void onClickCallsTheActivityBehindTheContext() {
        // Wrapping the activity in a ContextWrapper checks that the click target is found by
        // unwrapping to the activity, which s.owner.realOwner must hold.
        MenuItemState s = new MenuItemState(new MenuXmlInflater(new ContextWrapper(activity)), menu);
        s.onClickMethodName = "onPick";
        s.enabled = true;
        MenuItem item = menu.add("T");
        s.applyItemAttributes(item);
        assertSame(activity, s.owner.realOwner);
        // Running the item's action must call onPick on the activity exactly once, with this item.
        assertTrue(menu.performIdentifierAction(item.getItemId(), 0));
        assertEquals(List.of(item), activity.picked);

        // A restricted context must refuse an onClick method name with IllegalStateException when
        // the attributes are applied.
        MenuItemState restricted = new MenuItemState(new MenuXmlInflater(new ContextWrapper(activity) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        }), menu);
        restricted.onClickMethodName = "onPick";
        assertThrows(IllegalStateException.class, () -> restricted.applyItemAttributes(menu.add("U")));
    }

    @Test
    public void radioItemsCheckExclusively() {
        MenuItemState s = state();
        // Level 2 asks for exclusive checking, which a WrappedMenuItem applies through a
        // reflective setExclusiveCheckable lookup.
        s.checkableLevel = 2;
        s.visible = s.enabled = true;
        WrappedMenuItem a = new WrappedMenuItem(menu.add(1, 1, 0, "A"));
        WrappedMenuItem b = new WrappedMenuItem(menu.add(1, 2, 0, "B"));
        s.applyItemAttributes(a);
        // Reflection hands out a new Method object on each lookup, so assertSame after two more
        // applies shows the first lookup is cached and reused.
        Method lookedUp = a.setExclusiveCheckableMethod;
        s.applyItemAttributes(a);
        s.applyItemAttributes(b);
        assertSame(lookedUp, a.setExclusiveCheckableMethod);
        // Both items are in group 1, so checking b must uncheck a.
        a.setChecked(true);
        b.setChecked(true);
        assertFalse(a.isChecked());
        assertTrue(b.isChecked());

        // A wrapped item without the method stays as it is.
        s.applyItemAttributes(new WrappedMenuItem(recording(MenuItem.class)));
    }

    @Test
    public void radioItemsOfAnAppcompatMenuCheckExclusively() {
        MenuBuilder compat = new MenuBuilder(activity);
        MenuItemState s = state();
        s.checkableLevel = 2;
        // Each item is added and checked in turn, so within group 1 only the last, id 3, may stay
        // checked.
        for (int id = 1; id <= 3; id++) {
            s.applyItemAttributes(compat.add(1, id, 0, "R"));
            compat.findItem(id).setChecked(true);
        }
        assertFalse(compat.findItem(1).isChecked() || compat.findItem(2).isChecked());
        assertTrue(compat.findItem(3).isChecked());
    }

    @Test
    public void actionViewComesFromTheClassBeforeTheLayout() {
        MenuItemState s = state();
        // A loadable class name builds the action view directly.
        s.actionViewClass = "android.widget.TextView";
        MenuItem item = menu.add("T");
        s.applyItemAttributes(item);
        assertTrue(item.getActionView() instanceof TextView);

        // When the class cannot be loaded the layout is not used either, and the action view is
        // left null.
        s.actionViewClass = "x.Missing";
        s.actionViewLayoutRes = android.R.layout.simple_list_item_1;
        s.applyItemAttributes(item);
        assertNull(item.getActionView());

        // With no class name the layout resource is inflated; simple_list_item_1 has a TextView
        // root.
        s.actionViewClass = null;
        s.applyItemAttributes(item);
        assertTrue(item.getActionView() instanceof TextView);
    }

    @Test
    public void actionProviderGoesToCompatItemsOnly() {
        MenuItemState s = state();
        s.actionProvider = new MenuActionProvider(activity) {
            @Override
            public View onCreateActionView() {
                return null;
            }
        };
        s.contentDescription = "desc";
        s.tooltipText = "tip";
        MenuItemImpl item = (MenuItemImpl) new MenuBuilder(activity).add("C");
        s.applyItemAttributes(item);
        // The compat item keeps the provider along with the description and tooltip, while the
        // plain platform item must get no provider.
        assertSame(s.actionProvider, item.getSupportActionProvider());
        assertEquals("desc", item.getContentDescription());
        assertEquals("tip", item.getTooltipText());
        MenuItem plain = menu.add("T");
        s.applyItemAttributes(plain);
        assertNull(plain.getActionProvider());
    }

    @Test
    public void subMenuIsAddedAndStyled() {
        MenuItemState s = state();
        s.itemId = 7;
        s.order = 3;
        s.title = "More";
        s.visible = true;
        // Expected to add the sub-menu to the state's menu under itemId and order, set
        // subMenuCreated, and apply title and visibility to its header item.
        SubMenu sub = s.createSubMenu();
        assertTrue(s.subMenuCreated);
        assertSame(sub.getItem(), menu.findItem(7));
        assertEquals(3, sub.getItem().getOrder());
        assertEquals("More", sub.getItem().getTitle());
        assertTrue(sub.getItem().isVisible());
    }

    @Test
    public void classIsMadeByNameOrNull() {
        MenuItemState s = state();
        // StringBuilder has a String constructor, so an instance is made; ArrayList has none, so
        // null comes back instead of an exception.
        assertEquals("x", s.instantiateByName("java.lang.StringBuilder", new Class[]{String.class}, new Object[]{"x"}).toString());
        assertNull(s.instantiateByName("java.util.ArrayList", new Class[]{String.class}, new Object[]{"x"}));
    }
}

/*
 * Binds a menu item's click to a method looked up by name on the owner object. The constructor
 * resolves the method once through reflection, and each click invokes it with the item.
 */
package app.download;

import android.view.InflateException;
import android.view.MenuItem;

import java.lang.reflect.Method;

/** Calls the owner's public method named by android:onClick with the clicked item. */
public class InflatedClickListener implements MenuItem.OnMenuItemClickListener {
    public static final Class<?>[] PARAMETER_TYPES = {MenuItem.class};
    private final Object realOwner;
    private final Method method;

    public InflatedClickListener(Object realOwner, String methodName) {
        this.realOwner = realOwner;
        Class<?> c = realOwner.getClass();
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // MenuItem. Any lookup failure becomes an InflateException that names the method and
            // class and keeps the original error as its cause.
            method = c.getMethod(methodName, PARAMETER_TYPES);
        } catch (Exception e) {
            InflateException ex = new InflateException("Couldn't resolve menu item onClick handler "
                    + methodName + " in class " + c.getName());
            ex.initCause(e);
            throw ex;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // A method that returns primitive boolean decides whether the click is consumed. Any
            // other return type, void included, counts as handled.
            if (method.getReturnType() == Boolean.TYPE) {
                return (Boolean) method.invoke(realOwner, item);
            }
            method.invoke(realOwner, item);
            return true;
        } catch (Exception e) {
            // Exceptions thrown by the handler or by the reflective call reach the caller wrapped
            // in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}

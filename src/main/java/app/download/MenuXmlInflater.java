package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Menu inflater state shared by the items it builds (appcompat's SupportMenuInflater). */
public class MenuXmlInflater {
    public static final Class[] ACTION_VIEW_CONSTRUCTOR_SIGNATURE = {Context.class};
    public final Context context;
    public final Object[] actionViewConstructorArguments;
    public Object realOwner;

    public MenuXmlInflater(Context context) {
        this.context = context;
        this.actionViewConstructorArguments = new Object[]{context};
    }

    /** The activity behind the context, unwrapping ContextWrappers; otherwise the object itself. */
    public Object findRealOwner(Object owner) {
        if (owner instanceof Activity) {
            return owner;
        }
        return owner instanceof ContextWrapper ? findRealOwner(((ContextWrapper) owner).getBaseContext()) : owner;
    }
}

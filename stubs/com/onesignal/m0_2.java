// Stand-in for OneSignal's preferences (OneSignalPrefs; not served by any registry).
package com.onesignal;

import android.content.Context;

public class m0_2 {
    public static final String aux = "OneSignal";
    // The application context, set when OneSignal starts.
    public static Context appContext;

    public static boolean Aux(String prefsName, String key, boolean defValue) {
        if (appContext == null) {
            return defValue;
        }
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}

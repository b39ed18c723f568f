// Stand-in for OneSignal's preferences (OneSignalPrefs; not served by any registry).
package com.onesignal;

import android.content.Context;

public class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";
    // The application context, set when OneSignal starts.
    public static Context appContext;

    public static boolean getBool(String prefsName, String key, boolean defValue) {
        if (appContext == null) {
            return defValue;
        }
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}

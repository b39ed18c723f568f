// Stand-in for OneSignal's shared-preferences wrapper (not served by any registry).
package com.onesignal;

public class OSSharedPreferencesWrapper {
}

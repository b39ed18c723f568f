// Stand-in for OneSignal's database helper (not served by any registry).
package com.onesignal;

public class OneSignalDbHelper {
}

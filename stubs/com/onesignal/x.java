// Stand-in for OneSignal's shared-preferences and logger wrapper (not served by any registry).
package com.onesignal;

public class x {
}

// Stand-in for OneSignal's logger wrapper (not served by any registry).
package com.onesignal;

public class OSLogWrapper {
}

// Stand-in for firebase-config's ConfigContainer (not served).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}

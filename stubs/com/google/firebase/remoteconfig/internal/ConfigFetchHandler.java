// Stand-in for firebase-config's ConfigFetchHandler (not served), for its FetchResponse.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}

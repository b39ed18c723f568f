package platform;

import okhttp3.internal.platform.Platform;

/** OkHttp's platform logger; a set mask bit 2 or 4 gives the default level (INFO) or throwable (null). */
public final class PlatformLog {
    public static final Platform current = Platform.Companion.get();

    public static void logWithDefaults(Platform platform, String message, int level, Throwable t, int mask, Object marker) {
        platform.log(message, (mask & 2) != 0 ? Platform.INFO : level, (mask & 4) != 0 ? null : t);
    }
}

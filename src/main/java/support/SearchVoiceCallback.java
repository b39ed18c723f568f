package support;

/** Marker type of SearchConfig's constructor parameter; carries nothing. */
public final class SearchVoiceCallback {
}

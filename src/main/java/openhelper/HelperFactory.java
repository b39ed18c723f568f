package openhelper;

/** Makes an open helper for a configuration (androidx.sqlite's open-helper factory). */
public interface HelperFactory {
    OpenHelper create(HelperConfig config);
}

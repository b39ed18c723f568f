package app.database;

/** Makes the open helper for a configuration (androidx.sqlite's open-helper factory). */
public interface OpenHelperFactory {
    OpenHelper buildConfiguration(OpenHelperConfiguration config);
}

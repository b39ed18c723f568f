package app.database;

/** Makes the open helper for a configuration (androidx.sqlite's open-helper factory). */
public interface OpenHelperFactory extends openhelper.HelperFactory {
    OpenHelper buildConfiguration(OpenHelperConfiguration config);

    @Override
    default openhelper.OpenHelper create(openhelper.HelperConfig config) {
        return buildConfiguration(config);
    }
}

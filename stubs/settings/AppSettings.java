// Stand-in for the Facebook SDK's FetchedAppSettings (not served by any registry): whether the
// server turned the feature on.
package settings;

public final class AppSettings {
    public final boolean featureEnabled;

    public AppSettings(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }
}

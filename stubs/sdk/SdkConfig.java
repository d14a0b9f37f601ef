// Stand-in for the Facebook SDK's UserSettingsManager (not served by any registry): the
// auto-logging (tracking) setting, off unless the app turns it on.
package sdk;

public final class SdkConfig {
    public static final SdkConfig INSTANCE = new SdkConfig();
    public static final Setting trackingSetting = new Setting(false);

    private SdkConfig() {
    }

    public void load() {
    }

    public static final class Setting {
        private volatile boolean enabled;

        public Setting(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}

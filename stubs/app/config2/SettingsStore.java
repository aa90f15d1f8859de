package app.config2;

/**
 * Stand-in for the native SDK's settings (a key gives a launcher activity's class name): no
 * setting is stored here, so every key reads null.
 */
public final class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public static SettingsStore settings() {
        return INSTANCE;
    }

    public String getString(String key) {
        return null;
    }

    public String getValue(String key) {
        return getString(key);
    }
}

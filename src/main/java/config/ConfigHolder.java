package config;

import android.content.Context;

/**
 * The SDK's settings holder: the app's context and screen, and whether the settings were loaded.
 */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private volatile boolean initialized;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public static ConfigHolder getConfig() {
        return INSTANCE;
    }

    /**
     * Loads the settings again.
     */
    public void refresh() {
        initialized = false;
        apply();
    }

    public Context getContext() {
        return app.core.ConfigHolder.getInstance().getContext();
    }

    public int getScreenWidth() {
        Context context = getContext();
        return context != null ? context.getResources().getDisplayMetrics().widthPixels : 0;
    }

    public void initialize() {
        initialized = true;
    }

    /**
     * Makes sure the settings are loaded before a request uses them.
     */
    public void apply() {
        if (!initialized) {
            initialize();
        }
    }
}

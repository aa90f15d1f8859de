package app.config;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's settings holder, which its native part loads and keeps: there is
 * nothing to load or pending here. The activity is the one the tracker records.
 */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public void ensureLoaded() {
    }

    public void clearPending() {
    }

    public Activity getActivity() {
        return app.core.ConfigHolder.getInstance().getActivity();
    }
}

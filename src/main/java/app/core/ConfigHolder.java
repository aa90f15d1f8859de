package app.core;

import android.app.Activity;
import android.content.Context;

import app.image.ActivityTracker;

/**
 * The app's context and current activity, as the activity tracker records them once started.
 */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ActivityTracker.getInstance().context;
    }

    public Activity getActivity() {
        return ActivityTracker.getInstance().currentActivity;
    }
}

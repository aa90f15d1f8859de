/*
 * Stores and reads boolean flags in a private preferences file named after this class, opened
 * through ConfigHolder's context.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ConfigHolder;

/**
 * Persistent flags, kept in the app's shared preferences.
 */
public final class MmkvStore {

    /**
     * ActivityTracker must have recorded a context first, or this throws NullPointerException.
     */
    static SharedPreferences prefs() {
        return ConfigHolder.getInstance().getContext()
                .getSharedPreferences(MmkvStore.class.getName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the flag is readable at once.
        prefs().edit().putBoolean(key, value).apply();
    }
}

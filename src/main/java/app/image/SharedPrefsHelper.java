/*
 * Stores and reads long values in a private preferences file named after this class, opened
 * through ConfigHolder's context.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ConfigHolder;

/**
 * Long values kept in the app's shared preferences.
 */
public final class SharedPrefsHelper {

    /**
     * ActivityTracker must have recorded a context first; with a null context this throws
     * NullPointerException.
     */
    static SharedPreferences prefs() {
        return ConfigHolder.getInstance().getContext()
                .getSharedPreferences(SharedPrefsHelper.class.getName(), Context.MODE_PRIVATE);
    }

    public static long getLongPref(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLongPref(String key, long value) {
        // apply writes to disk in the background, but the new value is readable at once.
        prefs().edit().putLong(key, value).apply();
    }
}

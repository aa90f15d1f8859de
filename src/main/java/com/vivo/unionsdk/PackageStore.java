/*
 * Process-wide wrapper over one private SharedPreferences file that holds per-app values.
 * getInstance builds it once from the application context, so holding it does not keep an activity
 * alive. Writes use apply, which updates the in-memory values at once and writes to disk
 * asynchronously.
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's per-app values: flags, channel info, refresh time and the install's id. */
public class PackageStore {
    private static final String PREFS = "unionsdk_package";
    private static final String KEY_LAST_REFRESH = "lastRefreshTime";
    private static final String KEY_CHANNEL_INFO = "channelInfo";
    private static final String KEY_CHANNEL_STATE = "channelState";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_PACKAGE = "package";
    private static PackageStore instance;

    private final SharedPreferences prefs;

    private PackageStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Being synchronized keeps two threads from each building their own instance.
     */
    public static synchronized PackageStore getInstance(Context context) {
        if (instance == null) {
            instance = new PackageStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * These take any key, so a caller's key can collide with one of the named keys above.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Returns 0 when no refresh time was ever saved.
     */
    public long getLastRefreshTime() {
        return prefs.getLong(KEY_LAST_REFRESH, 0L);
    }

    public void setLastRefreshTime(long time) {
        prefs.edit().putLong(KEY_LAST_REFRESH, time).apply();
    }

    public String getChannelInfo() {
        return prefs.getString(KEY_CHANNEL_INFO, null);
    }

    public void saveChannelInfo(String channelInfo) {
        prefs.edit().putString(KEY_CHANNEL_INFO, channelInfo).apply();
    }

    /**
     * Returns 0 when no state was ever saved.
     */
    public int getChannelState() {
        return prefs.getInt(KEY_CHANNEL_STATE, 0);
    }

    public void setChannelState(int state) {
        prefs.edit().putInt(KEY_CHANNEL_STATE, state).apply();
    }

    /**
     * Returns null until saveUuid has run, because nothing here creates an id.
     */
    public String getStoredUuid() {
        return prefs.getString(KEY_UUID, null);
    }

    public void saveUuid(String uuid) {
        prefs.edit().putString(KEY_UUID, uuid).apply();
    }

    /** The account package name the SDK keeps for the web pages. */
    public String getPackage() {
        // Returns null when the key is unset.
        return prefs.getString(KEY_PACKAGE, null);
    }
}

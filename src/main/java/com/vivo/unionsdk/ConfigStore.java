package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The SDK's account-side values: app id, client key, user and account ids, times and sizes. */
public class ConfigStore {
    private static final String PREFS = "unionsdk_config";
    private static ConfigStore instance;

    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getAppId() {
        return prefs.getString("appId", null);
    }

    /** The key that names this install to the client; made once and kept. */
    public String getClientKey() {
        String key = prefs.getString("clientKey", null);
        if (key == null) {
            key = UUID.randomUUID().toString();
            prefs.edit().putString("clientKey", key).apply();
        }
        return key;
    }

    public void saveUserId(String userId) {
        prefs.edit().putString("userId", userId).apply();
    }

    public void saveAccountId(String accountId) {
        prefs.edit().putString("accountId", accountId).apply();
    }

    public void saveTime(long time) {
        prefs.edit().putLong("time", time).apply();
    }

    public void saveAssistViewSize(int width, int height) {
        prefs.edit().putInt("assistWidth", width).putInt("assistHeight", height).apply();
    }

    /** The assist view's width and height, 0 when none was saved. */
    public int[] getAssistViewSize() {
        return new int[]{prefs.getInt("assistWidth", 0), prefs.getInt("assistHeight", 0)};
    }
}

package com.vivo.mobilead.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/** The SDK's stored settings and the device id it falls back to. */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static final String PREFS = "ad_config";

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's preferences file, null before the SDK has a context. */
    public static SharedPreferences getPreferences() {
        Context context = AdManager.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The device's Android id, "" when unknown. */
    public String getDeviceId() {
        Context context = AdManager.getInstance().getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

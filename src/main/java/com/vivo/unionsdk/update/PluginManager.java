package com.vivo.unionsdk.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** Keeps the plug-in installed last: its update info, in memory and in the app's preferences. */
public class PluginManager {
    private static final String PREFS = "unionsdk_plugin";
    private static final String KEY_INFO = "info";
    private static PluginManager instance;

    private final SharedPreferences prefs;
    private UpdateInfo updateInfo;

    private PluginManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        updateInfo = UpdateInfo.fromJson(prefs.getString(KEY_INFO, ""));
    }

    public static synchronized PluginManager getInstance(Context context) {
        if (instance == null) {
            instance = new PluginManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public synchronized void savePluginInfo(UpdateInfo info) {
        updateInfo = info;
        prefs.edit().putString(KEY_INFO, UpdateInfo.toJson(info)).apply();
    }

    /** Whether the plug-in installed is the given package. */
    public synchronized boolean isInstalled(String packageName) {
        return updateInfo != null && !TextUtils.isEmpty(packageName) && packageName.equals(updateInfo.key);
    }
}

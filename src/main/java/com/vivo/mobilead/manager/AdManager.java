/*
 * Holds the SDK's process-wide state in a lazily created singleton: the application context, the
 * app key and the time of the last init. init(Context, String) stores the key and then runs
 * init(Context). That method ignores a null context, keeps the application context when there is
 * one, registers the activity tracker when that context is an Application, and registers the
 * network receiver. AdConfigManager and ParamReplacer read the context from here and get null
 * before init.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;

import com.vivo.mobilead.activity.ActivityTracker;
import com.vivo.mobilead.util.NetworkUtils;

/**
 * The ad SDK's process-wide state: the application context handed in at init. Init also starts
 * the activity tracker and the network-change listening.
 */
public class AdManager {
    /**
     * The field is volatile so that the double-checked locking in getInstance never hands another
     * thread a half-built instance.
     */
    private static volatile AdManager instance;
    private volatile Context context;
    private volatile String appKey = "";
    private volatile long initTime;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /** Init with the media's app key, which requests carry. */
    public void init(Context context, String appKey) {
        // The key is stored even when the context is null and the init that follows returns early.
        this.appKey = appKey == null ? "" : appKey;
        init(context);
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        // Records the time of the most recent init with a non-null context; each later call
        // overwrites it.
        this.initTime = System.currentTimeMillis();
        // Keeps the application context when there is one, so an Activity passed in is not held
        // for the life of the process.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = appContext;
        if (appContext instanceof Application) {
            ActivityTracker.getInstance().register((Application) appContext);
        }
        NetworkUtils.registerNetworkReceiver(appContext);
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public long getInitTime() {
        return initTime;
    }
}

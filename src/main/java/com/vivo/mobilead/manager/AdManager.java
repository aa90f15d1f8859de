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
    private static volatile AdManager instance;
    private volatile Context context;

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

    public void init(Context context) {
        if (context == null) {
            return;
        }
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
}

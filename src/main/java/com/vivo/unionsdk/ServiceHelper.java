package com.vivo.unionsdk;

import android.content.Context;

/**
 * Keeps the state of the SDK's link with the client while the game runs: whether the link is active,
 * and whether the game is in the foreground.
 */
public class ServiceHelper {
    private final Context context;
    private final int appType;
    private boolean active;
    private boolean foreground;

    public ServiceHelper(Context context, int appType) {
        this.context = context;
        this.appType = appType;
    }

    public void start() {
        active = true;
        foreground = true;
    }

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public void onForeground() {
        foreground = true;
    }

    public void onBackground() {
        foreground = false;
    }
}

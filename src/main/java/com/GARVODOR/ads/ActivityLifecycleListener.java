package com.GARVODOR.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.util.mFSNf;

/**
 * Receives lifecycle callbacks for every activity of the application once registered. All seven
 * callbacks are handled in native code.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Kept for the native callbacks. The constructor stores it as given, with no null check.
     */
    public final AdManager context;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(383);
    }

    public ActivityLifecycleListener(AdManager manager) {
        context = manager;
    }

    @Override
    public native void onActivityCreated(Activity activity, Bundle bundle);

    @Override
    public native void onActivityDestroyed(Activity activity);

    @Override
    public native void onActivityPaused(Activity activity);

    @Override
    public native void onActivityResumed(Activity activity);

    @Override
    public native void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    @Override
    public native void onActivityStarted(Activity activity);

    @Override
    public native void onActivityStopped(Activity activity);
}

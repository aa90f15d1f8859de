/*
 * Activity lifecycle observer tied to an OfferWallAgent. All seven callbacks are native, so
 * reactions to activity creation, start, resume, pause, stop, state saving and destruction happen
 * outside Java. When registered through Application.registerActivityLifecycleCallbacks, it
 * receives these events for every activity of the process, not just one screen.
 */
package com.renbezo.unified.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.util.mFSNf;

public class OfferWallLifecycleListener implements Application.ActivityLifecycleCallbacks {
    static {
        mFSNf.classesInit0(192);
    }

    @Override
    public native void onActivityCreated(Activity activity, Bundle savedInstanceState);

    @Override
    public native void onActivityDestroyed(Activity activity);

    @Override
    public native void onActivityPaused(Activity activity);

    @Override
    public native void onActivityResumed(Activity activity);

    @Override
    public native void onActivitySaveInstanceState(Activity activity, Bundle outState);

    @Override
    public native void onActivityStarted(Activity activity);

    @Override
    public native void onActivityStopped(Activity activity);

    public OfferWallLifecycleListener(OfferWallAgent offerWallAgent) {
        this.offerWallAgent = offerWallAgent;
    }
    
    /**
     * Final, so all lifecycle events are routed to the same agent.
     */
    public final OfferWallAgent offerWallAgent;
}

/*
 * Records every activity of the app in a SparseArray keyed by its hash code, with an integer
 * lifecycle code, through callbacks registered on the Application. The codes are 1 created, 2
 * started, 3 resumed, 4 paused, 5 stopped and 6 destroyed. A destroyed activity is dropped, so the
 * array holds only activities not yet seen destroyed.
 */
package com.vivo.unionsdk.activity.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * Activity共有生命周期的回调类
 */
public class ActivityTracker {

    /**
     * Protected so subclasses can read and seed it; each value's mState is the latest code seen
     * for that activity.
     */
    protected SparseArray<ActivityInfo> activities = new SparseArray<>();

    public void register(Context context) {
        // The cast requires the given context's application context to be an Application.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Context context) {
        Application application = (Application) context.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks
            = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            recordState(activity, 1);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            recordState(activity, 2);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            recordState(activity, 3);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            recordState(activity, 4);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            recordState(activity, 5);
        }

        // Saving instance state leaves the recorded code unchanged.
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            recordState(activity, 6);
        }
    };

    public void recordState(Activity activity, int mState) {
        int key = activity.hashCode();
        LOG.d(StringDecoder.decode(new byte[]{}, 242), ByteStringDecrypter.decrypt(new byte[]{}, 222)
                + key + ByteStringDecrypter.decrypt(new byte[]{}, 241) + mState);
        // Code 6 removes the entry instead of storing it, so later lookups by that key return
        // null.
        if (mState == 6) {
            activities.remove(key);
        } else {
            // An existing entry has its code overwritten in place rather than being replaced by a
            // new ActivityInfo.
            if (activities.get(key) != null) {
                activities.get(key).mState = mState;
            } else {
                activities.put(key, new ActivityInfo(activity, mState));
            }
        }
    }

    /**
     * Returns the live array, so callers see later changes.
     */
    public SparseArray<ActivityInfo> getActivities() {
        return activities;
    }
}

/*
 * Keeps one process-wide record of which activities exist and whether the app is in the
 * foreground. It is fed by Android lifecycle callbacks once register is called with the
 * Application. Each created activity adds its simple class name to an ordered list with no
 * duplicates, and each destroyed one removes it; the last name counts as the top activity. Resume
 * and top-activity pause set the shared paused flag, notify the optional ActivityCallback and
 * forward the state to AppStateManager. When the list empties, NetworkUtils is told that all
 * activities are gone.
 */
package com.vivo.mobilead.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.manager.AppStateManager;
import com.vivo.mobilead.util.ActivityHandler;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import crypto.StringDecoder;

public class ActivityTracker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, 179);

    public static String getTag() {
        return TAG;
    }

    private boolean paused = false;
    private Activity currentActivity;

    /**
     * Simple class names in creation order, each at most once, so two live instances of one class
     * share a single entry.
     */
    private final LinkedList<String> activityNames = new LinkedList<String>();

    private ActivityCallback listener;

    public interface ActivityCallback {
        void onResumed();

        void onPaused();
    }

    private ActivityHandler manager;

    public static class InstanceHolder {
        private static final ActivityTracker instance = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return instance;
        }
    }

    public static ActivityTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns "" rather than null when no activity is tracked.
     */
    public String getTopActivityName() {
        if (activityNames.isEmpty()) {
            return "";
        }
        return activityNames.getLast();
    }


    private Handler handler = new Handler(Looper.getMainLooper());

    private ActivityTracker() {
    }

    /**
     * Hands out the live list itself, not a copy, so a caller's changes alter what isTopActivity
     * and getTopActivityName see.
     */
    public LinkedList<String> getActivityNames() {
        return activityNames;
    }


    private void removeActivityName(Activity activity) {
        if (activity != null && !TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            activityNames.remove(activity.getClass().getSimpleName());
        }
    }

    /**
     * Compares simple class names with the last list entry. An empty list, or a null or unnamed
     * activity, counts as top, so its pause is not ignored.
     */
    public boolean isTopActivity(Activity activity) {
        if (activityNames.size() == 0
                || activity == null
                || TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            return true;
        }
        return activity.getClass().getSimpleName().equals(activityNames.get(activityNames.size() - 1));
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            addActivityName(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // paused is cleared before setForeground reads it, so every resume reports the app as
            // foreground.
            paused = false;
            if (listener != null) {
                listener.onResumed();
            }
            // 修改app状态
            AppStateManager.getInstance().onResume();
            AppStateManager.getInstance().setForeground(!paused);
            // currentActivity is assigned only here; it is not cleared on pause or destroy.
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            //假如不是前台activity paused 忽略
            if (isTopActivity(activity)) {
                paused = true;
                if (listener != null) {
                    listener.onPaused();
                }
                // 修改app状态
                AppStateManager.getInstance().onPause();
                AppStateManager.getInstance().setForeground(!paused);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // manager, when set, is notified on every activity destroy, before the name is
            // removed.
            if (manager != null) {
                manager.onDestroy();
            }
            removeActivityName(activity);

            // Fires each time the last tracked name is removed; an activity created afterwards
            // starts the list again.
            if (activityNames.size() == 0) {
                LogUtil.debug(getTag(), StringDecoder.decode(new byte[]{}, 70));
                NetworkUtils.onAllActivitiesDestroyed();
            }
        }
    };


    /**
     * Activities created before this call never reach the list, and a null application is ignored.
     */
    public void register(Application application) {
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public boolean isPaused() {
        return paused;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setListener(ActivityCallback listener) {
        this.listener = listener;
    }

    private Map<String, Integer> activityNamesForResume = new LinkedHashMap<String, Integer>();

    private void addActivityName(Activity activity) {
        if (activity != null && !TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            String simpleName = activity.getClass().getSimpleName();
            if (!activityNames.contains(simpleName)) {
                activityNames.add(simpleName);
            }
        }
    }
}

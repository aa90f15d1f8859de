/*
 * Holds one process-wide integer state and a list of listeners, and owns the tracker of foreground
 * activities. setState changes the state and notifies listeners at once on the caller's thread.
 * addListener instead replays, on the UI thread, the chain of states leading up to the current
 * one. init has to run for the tracker to record lifecycle events and join as a listener.
 */
package com.vivo.unionsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.vivo.unionsdk.activity.tracker.ForegroundActivityTracker;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.ByteStringDecrypter;

/**
 * ActivityState的状态管理器，初始化之前存放在这里方便获取state。
 */
public class ActivityStateManager {

    /**
     * Starts at 1; the tracker does not push its own state updates while the value is still 1.
     */
    private int state = 1;
    private List<ActivityStateListener> listeners = new ArrayList<>();

    private ForegroundActivityTracker tracker = new ForegroundActivityTracker();

    public static ActivityStateManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private ActivityStateManager() {
    }

    public static class SingletonHolder {

        private static final ActivityStateManager instance = new ActivityStateManager();

        public static ActivityStateManager getInstance() {
            return instance;
        }
    }

    private void dispatchState(ActivityStateListener listener) {
        // Captured before posting, so the replay reflects the state at registration time.
        final int currentState = state;
        // 按当前状态给新listener依次补发之前经过的状态
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // Every replay starts at 1. For example, state 4 yields 1, 2, 3, 4; state 6 yields
                // 1, 2; states 5 and 7 yield 1, 2, 3; any other value yields only 1.
                listener.onStateChanged(1);
                if (currentState == 2 || currentState == 6) {
                    listener.onStateChanged(2);
                }
                if (currentState == 3 || currentState == 5 || currentState == 7) {
                    listener.onStateChanged(2);
                    listener.onStateChanged(3);
                }
                if (currentState == 4) {
                    listener.onStateChanged(2);
                    listener.onStateChanged(3);
                    listener.onStateChanged(4);
                }
            }
        });
    }

    public int getState() {
        return state;
    }

    /**
     * Registers callbacks first, then merges the supplied activities; addExisting also adds the
     * tracker as a listener.
     */
    public void init(Context context, SparseArray<ActivityInfo> existingActivities) {
        tracker.register(context);
        tracker.addExisting(existingActivities);
    }

    public Activity getCurrentActivity() {
        return tracker.getActivity();
    }


    public void addListener(ActivityStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Runs even for an already registered listener, which then receives the replay again.
        dispatchState(listener);
    }

    public void removeListener(ActivityStateListener listener) {
        listeners.remove(listener);
    }


    public void setState(int mState) {
        // Setting the current value again only logs and notifies no one.
        if (state == mState) {
            LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 91), ByteStringDecrypter.decrypt(new byte[]{}, 54) + mState);
            return;
        }
        state = mState;
        LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 127), ByteStringDecrypter.decrypt(new byte[]{}, 187) + mState);
        // Iterates over a copy because a listener may remove itself during the callback, as the
        // tracker does on state 2.
        List<ActivityStateListener> tmp = new ArrayList<>(listeners);
        for (ActivityStateListener lis : tmp) {
            lis.onStateChanged(mState);
        }
    }
}

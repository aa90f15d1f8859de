/*
 * Builds on the lifecycle recording to choose which activity to hand out. A resumed activity that
 * ActivityMatcher accepts becomes the main one; any other resumed activity becomes the fallback.
 * Recorded events may also push new states into ActivityStateManager. The tracker listens to that
 * manager until it sees state 2, then catches the state up from what it has already recorded.
 */
package com.vivo.unionsdk.activity.tracker;

import android.app.Activity;
import android.util.SparseArray;

import com.vivo.unionsdk.ActivityMatcher;
import com.vivo.unionsdk.activity.ActivityStateListener;
import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.utils.LOG;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * 获取前台Activity
 */
public class ForegroundActivityTracker extends ActivityTracker implements ActivityStateListener {

    private int mainHash;   // 记录主Activity的hash值
    private int fallbackHash;   // 记录兜底Activity的hash值

    public void addExisting(SparseArray<ActivityInfo> existingActivities) {
        // 补充lifecycleCallbacks尚未记录的Activity
        for (int i = 0; i < existingActivities.size(); i++) {
            int key = existingActivities.keyAt(i);
            LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 111), ByteStringDecrypter.decrypt(new byte[]{}, 189) + key);
            // Entries already recorded by the callbacks win over supplied ones with the same key.
            if (activities.get(key) == null) {
                activities.put(key, existingActivities.valueAt(i));
                // A supplied entry that is already resumed becomes main without the
                // ActivityMatcher check.
                if (existingActivities.valueAt(i).mState == 3) {
                    mainHash = key;
                }
            }
        }
        // Registering triggers an immediate replay on the UI thread, which reaches onStateChanged.
        ActivityStateManager.getInstance().addListener(this);
    }

    /**
     * 优先找到主Activity，没有就返回兜底Activity
     */
    public Activity getActivity() {
        ActivityInfo mainInfo = activities.get(mainHash);
        LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 58) + mainHash
                + ByteStringDecrypter.decrypt(new byte[]{}, 216) + mainInfo);
        // Once the main activity is destroyed its entry is gone, so the lookup falls through to
        // the fallback, and then to null if neither is tracked.
        if (mainInfo != null) {
            return mainInfo.mActivity;
        }
        ActivityInfo fallbackInfo = activities.get(fallbackHash);
        return fallbackInfo != null ? fallbackInfo.mActivity : null;
    }

    /**
     * 区分主兜底，记录拉起时的主兜底状态。
     */
    @Override
    public void recordState(Activity activity, int mState) {
        final int key = activity.hashCode();
        // Measured before super.recordState adds the entry, so it is true only for the first event
        // after the array was empty.
        boolean activityEmpty = activities.size() == 0; // 此前没有记录任何Activity
        boolean fallbackResume = false; // 主Activity暂停时置位
        boolean fallbackStop = false;   // 主Activity停止时置位
        // A resumed activity overwrites the previous main or fallback key; pause and stop set
        // flags only for the main key.
        if (mState == 3) {
            if (ActivityMatcher.isTargetActivity(activity.getClass().getCanonicalName())) {
                LOG.d(StringDecoder.decode(new byte[]{}, 238), ByteStringDecrypter.decrypt(new byte[]{}, 222));
                mainHash = key;
            } else {
                LOG.d(StringDecoder.decode(new byte[]{}, 47), ByteStringDecrypter.decrypt(new byte[]{}, 42));
                fallbackHash = key;
            }
        } else if (mainHash == key && mState == 5) {
            LOG.d(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 98));
            fallbackStop = true;
        } else if (mainHash == key && mState == 4) {
            LOG.d(ByteStringDecrypter.decrypt(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 24));
            fallbackResume = true;
        }
        LOG.i(ByteStringDecrypter.decrypt(new byte[]{}, 163), ByteStringDecrypter.decrypt(new byte[]{}, 82) + key + ByteStringDecrypter.decrypt(new byte[]{}, 36) + mState);
        super.recordState(activity, mState);
        // 管理器仍处于初始状态时不派发
        if (ActivityStateManager.getInstance().getState() == 1) {
            return;
        }
        // Dispatch order matters. For example, the first activity created sets 3, pausing the main
        // activity sets 5, stopping it sets 7, and resuming a target activity sets 4.
        if (activityEmpty) {
            ActivityStateManager.getInstance().setState(3);
        }
        if (fallbackStop) {
            ActivityStateManager.getInstance().setState(7);
        }
        if (fallbackResume) {
            ActivityStateManager.getInstance().setState(5);
        } else if (mState == 3 && ActivityMatcher.isTargetActivity(activity.getClass().getCanonicalName())) {
            ActivityStateManager.getInstance().setState(4);
        }
        // Checked after super.recordState, so destroying the last tracked activity sets 6.
        if (activities.size() == 0) {
            ActivityStateManager.getInstance().setState(6);
        }
    }

    @Override
    public void onStateChanged(int mState) {
        // Only state 2 acts. The tracker removes itself so later states no longer reach it, then
        // sets 3 if any activity is tracked and 4 if the main one still is, in that order.
        if (mState == 2) {
            ActivityStateManager.getInstance().removeListener(this);
            if (activities.size() > 0) {
                ActivityStateManager.getInstance().setState(3);
            }
            if (activities.get(mainHash) != null) {
                ActivityStateManager.getInstance().setState(4);
            }
        }
    }
}

package com.vivo.unionsdk.open.shared;

import android.app.Activity;

/** An activity the SDK saw and the last lifecycle state it was in. */
public class ActivityInfo {
    public Activity mActivity;
    public int mState;

    public ActivityInfo(Activity activity, int state) {
        this.mActivity = activity;
        this.mState = state;
    }
}

/*
 * ResultCallback that keeps its UpdateUserInfoRunnable in a final field, so the native onResult
 * can reach the agent type and info type of the request it answers.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ApiResult;
import socialapi.ResultCallback;

public class UpdateUserInfoListener implements ResultCallback {
    public final UpdateUserInfoRunnable updateUserInfoRunnable;

    static {
        mFSNf.classesInit0(139);
    }

    public UpdateUserInfoListener(UpdateUserInfoRunnable runnable) {
        this.updateUserInfoRunnable = runnable;
    }

    @Override
    public native void onResult(ApiResult result);
}

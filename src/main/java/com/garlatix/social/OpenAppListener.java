/*
 * ResultCallback that keeps the OpenAppRunnable it answers in a final field, so the native
 * onResult can relate each result to that request's agent type.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ApiResult;
import socialapi.ResultCallback;

public class OpenAppListener implements ResultCallback {
    public final OpenAppRunnable openAppRunnable;

    static {
        mFSNf.classesInit0(83);
    }

    public OpenAppListener(OpenAppRunnable runnable) {
        this.openAppRunnable = runnable;
    }

    @Override
    public native void onResult(ApiResult result);
}

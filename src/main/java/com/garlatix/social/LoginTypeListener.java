/*
 * A second ResultCallback bound to a LoginTypeRunnable. It keeps the runnable in a final field and
 * handles each result in a native onResult.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ApiResult;
import socialapi.ResultCallback;

public class LoginTypeListener implements ResultCallback {
    public final LoginTypeRunnable loginTypeRunnable;

    static {
        mFSNf.classesInit0(24);
    }

    public LoginTypeListener(LoginTypeRunnable runnable) {
        this.loginTypeRunnable = runnable;
    }

    @Override
    public native void onResult(ApiResult result);
}

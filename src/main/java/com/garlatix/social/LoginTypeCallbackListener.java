/*
 * ResultCallback bound to one LoginTypeRunnable through a final field, so its native onResult can
 * reach that request's agent type and login type.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ApiResult;
import socialapi.ResultCallback;

public class LoginTypeCallbackListener implements ResultCallback {
    public final LoginTypeRunnable loginTypeRunnable;

    static {
        mFSNf.classesInit0(179);
    }

    public LoginTypeCallbackListener(LoginTypeRunnable runnable) {
        this.loginTypeRunnable = runnable;
    }

    @Override
    public native void onResult(ApiResult result);
}

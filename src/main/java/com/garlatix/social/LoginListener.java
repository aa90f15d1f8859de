/*
 * Stateless ResultCallback with a native onResult for login results. Building one needs a
 * SocialManager.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ApiResult;
import socialapi.ResultCallback;

public class LoginListener implements ResultCallback {
    static {
        mFSNf.classesInit0(93);
    }

    public LoginListener(SocialManager manager) {
    }

    @Override
    public native void onResult(ApiResult result);
}

/*
 * Stateless ResultCallback whose native onResult handles user-info results. The UserInfoRunnable
 * given to the constructor is kept in no field.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ApiResult;
import socialapi.ResultCallback;

public class UserInfoListener implements ResultCallback {
    static {
        mFSNf.classesInit0(220);
    }

    public UserInfoListener(UserInfoRunnable userInfoRunnable) {
    }

    @Override
    public native void onResult(ApiResult result);
}

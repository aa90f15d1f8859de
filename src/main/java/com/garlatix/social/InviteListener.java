/*
 * Receives an invite's ApiResult through a native onResult and holds no fields of its own.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ApiResult;
import socialapi.ResultCallback;

public class InviteListener implements ResultCallback {
    static {
        mFSNf.classesInit0(283);
    }

    public InviteListener(InviteRunnable inviteRunnable) {
    }

    @Override
    public native void onResult(ApiResult result);
}

/*
 * Stateless ResultCallback for share results, handled in a native onResult. Its constructor takes
 * a ShareRunnable but stores nothing.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ApiResult;
import socialapi.ResultCallback;

public class ShareListener implements ResultCallback {
    static {
        mFSNf.classesInit0(65);
    }

    public ShareListener(ShareRunnable shareRunnable) {
    }

    @Override
    public native void onResult(ApiResult result);
}

/*
 * Passes an ad-ready signal to the NativeExpressAdListener it was built with; the owner is stored
 * once and read by the native onReady.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdReadyCallback;

public class ActionCallbackForwarder implements AdReadyCallback {
    public final NativeExpressAdListener owner;

    static {
        mFSNf.classesInit0(238);
    }

    public ActionCallbackForwarder(NativeExpressAdListener owner){
        this.owner = owner;
    }

    @Override
    public native void onReady();
}

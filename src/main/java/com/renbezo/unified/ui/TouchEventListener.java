/*
 * Built like TouchEventForwarder but for an InterstitialAdListener: each MotionEvent passed to
 * onTouchEvent reaches the native method with that target available.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.MotionEvent;

import ad.bridge2.TouchHandler;

public class TouchEventListener implements TouchHandler {
    public final InterstitialAdListener target;

    static {
        mFSNf.classesInit0(290);
    }

    public TouchEventListener(InterstitialAdListener target) {
        this.target = target;
    }

    @Override
    public native void onTouchEvent(MotionEvent event);
}

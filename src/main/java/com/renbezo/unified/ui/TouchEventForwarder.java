/*
 * Receives MotionEvents through the TouchHandler interface on behalf of a RewardAdListener, which
 * is set once at construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.MotionEvent;

import ad.bridge2.TouchHandler;

public class TouchEventForwarder implements TouchHandler {
    public final RewardAdListener owner;

    static {
        mFSNf.classesInit0(144);
    }

    public TouchEventForwarder(RewardAdListener owner) {
        this.owner = owner;
    }

    @Override
    public native void onTouchEvent(MotionEvent event);
}

/*
 * Touch handler built from an AdCore, whose constructor keeps nothing. Under Android's contract,
 * onTouch returning true consumes the event, so the view's other handlers do not get it.
 */
package com.GARVODOR.ads;

import android.support.util.mFSNf;
import android.view.MotionEvent;
import android.view.View;

public class AdTouchListener implements View.OnTouchListener {
    static {
        mFSNf.classes2Init0(689);
    }

    public AdTouchListener(AdCore core){

    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}

/*
 * Touch listener for an AdContext that holds a RelativeLayout fixed at construction; onTouch
 * receives the touched view and event, and its boolean result tells Android whether the event was
 * consumed.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeTouchListener implements View.OnTouchListener {
    public final AdContext context;
    public final RelativeLayout layout;

    static {
        mFSNf.classesInit0(106);
    }

    public RelativeTouchListener(AdContext context, RelativeLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}

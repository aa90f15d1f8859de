/*
 * Touch listener for an AdHostActivity that also holds a view set at construction, which need not
 * be the v passed to onTouch; a true result consumes the event.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.MotionEvent;
import android.view.View;

public class OverlayTouchListener implements View.OnTouchListener {
    public final AdHostActivity host;
    public final View view;

    static {
        mFSNf.classesInit0(64);
    }

    public OverlayTouchListener(AdHostActivity host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}

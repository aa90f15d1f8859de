/*
 * Touch listener for a VideoAgent that holds a view fixed at construction; the native onTouch
 * receives the touched view and event and returns whether the event is consumed.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.MotionEvent;
import android.view.View;

public class ViewTouchHandler implements View.OnTouchListener {
    public final VideoAgent host;
    public final View view;

    static {
        mFSNf.classesInit0(45);
    }

    public ViewTouchHandler(VideoAgent host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}

/*
 * Gets a call on every global layout pass of the view tree it is registered with, and handles it
 * for a VideoAgent in the native onGlobalLayout.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.ViewTreeObserver;

public class HostLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoAgent host;

    static {
        mFSNf.classesInit0(2);
    }

    public HostLayoutListener(VideoAgent host) {
        this.host = host;
    }

    @Override
    public native void onGlobalLayout();
}

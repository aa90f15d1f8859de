/*
 * Queues a share that goes through a dialog, carrying the parameter map and a ResultCallback for
 * the outcome. The map is held by reference, so the caller's later edits to it stay visible.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import java.util.HashMap;

import socialapi.ResultCallback;

public class ShareDialogRunnable implements Runnable {
    public final ResultCallback callback;
    public final HashMap params;

    static {
        mFSNf.classesInit0(246);
    }

    public ShareDialogRunnable(SocialManager socialManager, HashMap inputParams, ResultCallback inputCallback) {
        this.params = inputParams;
        this.callback = inputCallback;
    }

    @Override
    public native void run();
}

/*
 * Queues a share with a parameter map and no callback. params refers to the caller's map rather
 * than a copy.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import java.util.HashMap;

public class ShareRunnable implements Runnable {
    public final HashMap params;

    static {
        mFSNf.classesInit0(155);
    }

    public ShareRunnable(SocialManager manager, HashMap inputParams) {
        this.params = inputParams;
    }

    @Override
    public native void run();
}

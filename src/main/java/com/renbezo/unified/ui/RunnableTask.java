/*
 * Runnable whose only state is an AdRequestOwner fixed at construction, which the native run has
 * to work with.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

public class RunnableTask implements Runnable {
    public final AdRequestOwner manager;

    static {
        mFSNf.classesInit0(204);
    }

    public RunnableTask(AdRequestOwner manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}

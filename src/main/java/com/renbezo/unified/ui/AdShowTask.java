/*
 * Runnable that holds an AdContext and one ad session, both fixed at construction; whatever
 * executes it calls the native run with these.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;

public class AdShowTask implements Runnable {
    public final AdContext manager;
    public final AdSession adParam;

    static {
        mFSNf.classesInit0(173);
    }

    public AdShowTask(AdContext manager, AdSession adParam) {
        this.manager = manager;
        this.adParam = adParam;
    }

    @Override
    public native void run();
}

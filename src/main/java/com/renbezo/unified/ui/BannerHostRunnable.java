/*
 * Runnable holding a RewardAdListener; its run body is native, so the work done with that listener
 * happens outside Java.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

public class BannerHostRunnable implements Runnable {
    static {
        mFSNf.classesInit0(278);
    }

    @Override
    public native void run();

    public BannerHostRunnable(RewardAdListener agent) {
        this.agent = agent;
    }

    public final RewardAdListener agent;
}

package com.GARVODOR.ads;

import app.executor.TaskRunnable;

import android.support.util.mFSNf;

/**
 * Runs through TaskRunnable's execute rather than run. Only the ad unit id is kept from the
 * constructor arguments.
 */
public class AdRequestTask extends TaskRunnable {
    public final String adUnitId;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(174);
    }

    public AdRequestTask(AdConfig adConfig, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public native void execute();
}

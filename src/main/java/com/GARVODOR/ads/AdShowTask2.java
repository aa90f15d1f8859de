package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Captures the manager, session and ad unit id at construction. None of them can change before the
 * native run executes.
 */
public class AdShowTask2 implements Runnable {
    public final String adUnitId;
    public final AdManager context;
    public final AdSession session;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(466);
    }

    public AdShowTask2(AdManager adManager, AdSession adSession, String adUnitId) {
        context = adManager;
        session = adSession;
        this.adUnitId = adUnitId;
    }

    @Override
    public native void run();
}

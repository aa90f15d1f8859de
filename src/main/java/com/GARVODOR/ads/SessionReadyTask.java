package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Runnable fixed to one session for its lifetime. The work itself is done in the native run.
 */
public class SessionReadyTask implements Runnable {
    public final AdSession session;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(354);
    }

    public SessionReadyTask(AdSession adSession) {
        session = adSession;
    }

    @Override
    public native void run();
}

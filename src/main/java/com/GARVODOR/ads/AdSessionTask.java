package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Runnable binding a loader to one session. Both are final, so another session needs a new task.
 */
public class AdSessionTask implements Runnable {
    public final AdCore loader;
    public final AdSession session;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(193);
    }

    public AdSessionTask(AdCore adLoader, AdSession adSession) {
        loader = adLoader;
        session = adSession;
    }

    @Override
    public native void run();
}

package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Runnable tying a loader to one session. AdEventRelay holds an instance of this task.
 */
public class AdTrackTask implements Runnable {
    public final AdCore loader;
    public final AdSession session;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(67);
    }

    public AdTrackTask(AdCore adLoader, AdSession adSession) {
        loader = adLoader;
        session = adSession;
    }

    @Override
    public native void run();
}

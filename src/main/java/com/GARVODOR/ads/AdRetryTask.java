package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Runnable bound to one loader for its lifetime. The retry work is done in the native run.
 */
public class AdRetryTask implements Runnable {
    public final AdCore loader;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(694);
    }

    public AdRetryTask(AdCore adLoader) {
        loader = adLoader;
    }

    @Override
    public native void run();
}

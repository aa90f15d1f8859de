package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Runnable bound to one loader for its lifetime. All of its work happens in the native run.
 */
public class AdLoadTask2 implements Runnable {
    public final AdCore loader;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(226);
    }

    public AdLoadTask2(AdCore adLoader) {
        loader = adLoader;
    }

    @Override
    public native void run();
}

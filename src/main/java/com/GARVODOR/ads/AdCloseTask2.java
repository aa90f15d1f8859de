package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Runnable bound to one loader. The close work itself happens in the native run.
 */
public class AdCloseTask2 implements Runnable {
    public final AdCore loader;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(262);
    }

    public AdCloseTask2(AdCore adLoader) {
        loader = adLoader;
    }

    @Override
    public native void run();
}

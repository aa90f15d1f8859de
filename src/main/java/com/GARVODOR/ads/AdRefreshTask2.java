package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Runnable carrying a loader and a refresh flag. Both are final, so a different flag value needs a
 * new task.
 */
public class AdRefreshTask2 implements Runnable {
    public final AdCore loader;
    public final boolean refresh;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(584);
    }

    public AdRefreshTask2(AdCore adLoader, boolean refresh) {
        loader = adLoader;
        this.refresh = refresh;
    }

    @Override
    public native void run();
}

/*
 * Runnable holding only an AdCore, set once at construction; run is declared native.
 */
package com.GARVODOR.ads;

import android.support.util.mFSNf;

public class AdRefreshTask implements Runnable {
    public final AdCore core;

    static {
        mFSNf.classes2Init0(327);
    }

    public AdRefreshTask(AdCore core) {
            this.core = core;
    }

    @Override
    public native void run();
}

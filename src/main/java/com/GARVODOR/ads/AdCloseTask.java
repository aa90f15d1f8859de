/*
 * Runnable that binds one AdSession to an AdCore at construction, both kept in final fields for
 * run, which is declared native.
 */
package com.GARVODOR.ads;

import android.support.util.mFSNf;

public class AdCloseTask implements Runnable {
    public final AdCore core;
    public final AdSession ad;

    static {
        mFSNf.classes2Init0(431);
    }

    public AdCloseTask(AdCore core, AdSession ad) {
        this.core = core;
        this.ad = ad;
    }

    @Override
    public native void run();
}

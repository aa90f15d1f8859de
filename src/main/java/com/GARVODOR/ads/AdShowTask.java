/*
 * Runnable that fixes an AdCore, one AdSession and the AdPlatform to use for it at construction;
 * run is declared native.
 */
package com.GARVODOR.ads;

import android.support.util.mFSNf;

public class AdShowTask implements Runnable {
    public final AdCore core;
    public final AdSession ad;
    public final AdPlatform platform;

    static {
        mFSNf.classes2Init0(628);
    }

    public AdShowTask(AdCore core, AdSession ad, AdPlatform platform) {
        this.core = core;
        this.ad = ad;
        this.platform = platform;
    }

    @Override
    public native void run();
}

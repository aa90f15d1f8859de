/*
 * Runnable holding the four things one initialisation step needs: the AdCore, an AdHost callback,
 * the AdPlatform and the AdSession. All are fixed at construction in final fields, and run is
 * declared native.
 */
package com.GARVODOR.ads;

import android.support.util.mFSNf;

public class AdInitTask implements Runnable {
    public final AdCore core;
    public final AdHost callback;
    public final AdPlatform platform;
    public final AdSession ad;

    static {
        mFSNf.classes2Init0(438);
    }

    public AdInitTask(AdCore core, AdHost callback, AdPlatform platform, AdSession ad) {
        this.core = core;
        this.callback = callback;
        this.platform = platform;
        this.ad = ad;
    }

    @Override
    public native void run();
}

/*
 * Runnable that carries one load request: the AdManager, an integer platform index, the AdSession
 * and a source key string. All are final and fixed at construction, and run is declared native.
 */
package com.GARVODOR.ads;

import android.support.util.mFSNf;

public class AdLoadTask implements Runnable {
    public final AdManager manager;
    public final int platformIndex;
    public final AdSession ad;
    public final String sourceKey;

    static {
        mFSNf.classes2Init0(462);
    }

    public AdLoadTask(AdManager manager, int index, AdSession ad, String source) {
        this.manager = manager;
        this.platformIndex = index;
        this.ad = ad;
        this.sourceKey = source;
    }

    @Override
    public native void run();
}

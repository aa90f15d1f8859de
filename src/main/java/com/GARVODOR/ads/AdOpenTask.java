/*
 * Runnable holding one AdSession and an integer platform index, both final and fixed at
 * construction; run is declared native.
 */
package com.GARVODOR.ads;

import android.support.util.mFSNf;

public class AdOpenTask implements Runnable {
    public final AdSession ad;
    public final int platformIndex;

    static {
        mFSNf.classes2Init0(411);
    }

    public AdOpenTask(AdSession ad, int index) {
        this.ad = ad;
        this.platformIndex = index;
    }

    @Override
    public native void run();
}

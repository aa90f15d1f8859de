/*
 * Runnable that carries an OfferWallAgent and the AdSession to act on; its native run uses both
 * once executed.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;

public class OfferWallRunnable implements Runnable {
    static {
        mFSNf.classesInit0(102);
    }

    @Override
    public native void run();


    public OfferWallRunnable(OfferWallAgent agent, AdSession adParam) {
        this.offerWallAgent = agent;
        this.adParam = adParam;
    }


    public final OfferWallAgent offerWallAgent;
    /**
     * Captured at construction, so a delayed run still uses this session.
     */
    public final AdSession adParam;
}

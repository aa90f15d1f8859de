/*
 * Runnable that captures a SplashAdManager together with an id, ad session and AdHost, the same
 * trio of values that fetchSplashAD takes after its Activity.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;

public class SplashLoadTask implements Runnable {
    public final SplashAdManager splash;
    public final String posId;
    public final AdSession adParam;
    public final AdHost callback;

    static {
        mFSNf.classesInit0(157);
    }

    public SplashLoadTask(SplashAdManager splash, String adId, AdSession adParam, AdHost callback) {
        this.splash = splash;
        // The constructor parameter is named adId but is stored as posId.
        this.posId = adId;
        this.adParam = adParam;
        this.callback = callback;
    }

    @Override
    public native void run();
}

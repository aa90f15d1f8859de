/*
 * Splash ad listener that receives click, failure, ready, show, skip and time-over events, each in
 * a native method. Every callback can reach the SplashAdManager, the session, the ad id and the
 * AdHost open callback captured when the listener was created.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;

import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class SplashAdListener implements UnifiedVivoSplashAdListener {
    static {
        mFSNf.classesInit0(37);
    }

    @Override
    public native void onAdClick();

    @Override
    public native void onAdFailed(VivoAdError error);

    /**
     * Gets the ready splash View; what is done with it is decided natively.
     */
    @Override
    public native void onAdReady(View view);

    @Override
    public native void onAdShow();

    @Override
    public native void onAdSkip();

    @Override
    public native void onAdTimeOver();

    public SplashAdListener(SplashAdManager splashAgent, AdSession adParam, String adId, AdHost openCallback) {
        this.splashAgent = splashAgent;
        this.adParam = adParam;
        this.adId = adId;
        this.openCallback = openCallback;
    }

    /**
     * AdHost supplied by the opener, kept so that later splash events can report back to it.
     */
    public final AdHost openCallback;
    public final String adId;
    public final AdSession adParam;
    public final SplashAdManager splashAgent;
}

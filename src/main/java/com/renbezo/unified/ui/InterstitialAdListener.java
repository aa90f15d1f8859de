/*
 * Receives a vivo interstitial ad's ready, show, click, close and failure callbacks for an
 * AdHostActivity, together with the ad session fixed at construction. TouchEventListener keeps an
 * instance as its target.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialAdListener implements UnifiedVivoInterstitialAdListener {
    public final AdHostActivity host;
    public final AdSession adParam;

    static {
        mFSNf.classesInit0(111);
    }

    public InterstitialAdListener(AdHostActivity host, AdSession adParam) {
        this.host = host;
        this.adParam = adParam;
    }

    @Override
    public native void onAdReady();

    @Override
    public native void onAdShow();

    @Override
    public native void onAdClick();

    @Override
    public native void onAdClose();

    /**
     * Of these callbacks, this is the only one with an argument, the SDK's VivoAdError.
     */
    @Override
    public native void onAdFailed(VivoAdError error);
}

package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's interstitial ad callback. */
public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError error);
}

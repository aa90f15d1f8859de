package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's splash ad callback. */
public interface UnifiedVivoSplashAdListener {
    void onAdReady(View view);

    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();

    void onAdFailed(VivoAdError error);
}

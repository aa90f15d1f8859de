package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's reward video callback. */
public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onRewardVerify();
}

package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

/** What the app hears of a reward video ad. */
public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onRewardVerify();
}

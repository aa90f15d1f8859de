package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's float icon ad callback. */
public interface UnifiedVivoFloatIconAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError error);
}

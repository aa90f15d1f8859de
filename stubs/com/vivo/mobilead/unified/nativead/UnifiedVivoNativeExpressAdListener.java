package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's native express ad callback. */
public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView view);

    void onAdShow(VivoNativeExpressView view);

    void onAdClick(VivoNativeExpressView view);

    void onAdClose(VivoNativeExpressView view);

    void onAdFailed(VivoAdError error);
}

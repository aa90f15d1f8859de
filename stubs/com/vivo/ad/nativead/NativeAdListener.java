package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

/** Stand-in for the ad SDK's native ad callback. */
public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> responses);

    void onAdShow(NativeResponse response);

    void onClick(NativeResponse response);

    void onAdClose();

    void onNoAD(AdError error);
}

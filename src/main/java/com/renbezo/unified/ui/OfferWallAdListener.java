/*
 * NativeAdListener for one offer-wall request. Loaded responses, no-ad errors, show, click and
 * close events arrive in native methods that can reach the owning OfferWallAgent and the AdSession
 * of that request.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

public class OfferWallAdListener implements NativeAdListener {
    static {
        mFSNf.classesInit0(232);
    }

    /**
     * Receives the loaded NativeResponse list; how an empty list is treated is decided natively.
     */
    @Override
    public native void onADLoaded(List<NativeResponse> responses);

    @Override
    public native void onAdClose();

    @Override
    public native void onAdShow(NativeResponse response);

    @Override
    public native void onClick(NativeResponse response);

    /**
     * Called with an AdError when nothing loaded.
     */
    @Override
    public native void onNoAD(AdError error);

    public OfferWallAdListener(OfferWallAgent agent, AdSession adParam) {
        this.offerWallAgent = agent;
        this.adParam = adParam;

    }

    /**
     * Final, so each listener stays bound to one agent and one session.
     */
    public final OfferWallAgent offerWallAgent;
    public final AdSession adParam;
}

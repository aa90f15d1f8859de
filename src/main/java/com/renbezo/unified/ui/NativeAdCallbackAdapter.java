/*
 * AdReadyCallback bridge whose native onReady can reach the OfferWallAdListener passed at
 * construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdReadyCallback;

public class NativeAdCallbackAdapter implements AdReadyCallback {
    static {
        mFSNf.classesInit0(28);
    }

    @Override
    public native void onReady();

    public NativeAdCallbackAdapter(OfferWallAdListener nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final OfferWallAdListener nativeAd;
}

/*
 * Receives a vivo native express ad's events for an AdContext and one ad session. The ready, show,
 * click and close callbacks each pass the VivoNativeExpressView, and the failure callback passes a
 * VivoAdError instead. It also holds an IntPair, and ActionCallbackForwarder keeps an instance of
 * this class as its owner.
 */
package com.renbezo.unified.ui;

import app.secure.IntPair;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressAdListener implements UnifiedVivoNativeExpressAdListener {
    public final AdContext manager;
    public final AdSession adParam;
    public final IntPair listenerHelper;

    static {
        mFSNf.classesInit0(20);
    }

    public NativeExpressAdListener(AdContext manager, AdSession adParam, IntPair listenerHelper) {
        this.manager = manager;
        this.adParam = adParam;
        this.listenerHelper = listenerHelper;
    }

    @Override
    public native void onAdReady(VivoNativeExpressView adView);

    @Override
    public native void onAdClose(VivoNativeExpressView adView);

    @Override
    public native void onAdClick(VivoNativeExpressView adView);

    @Override
    public native void onAdShow(VivoNativeExpressView adView);

    @Override
    public native void onAdFailed(VivoAdError error);
}

/*
 * Receives a vivo float-icon ad's ready, show, click, close and failure callbacks on behalf of a
 * FloatIconAdManager, with the ad session fixed at construction that each native callback can
 * read.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class FloatIconAdListener implements UnifiedVivoFloatIconAdListener {
    public final FloatIconAdManager manager;
    public final AdSession adParam;

    static {
        mFSNf.classesInit0(69);
    }

    public FloatIconAdListener(FloatIconAdManager manager, AdSession adParam){

        this.manager = manager;
        this.adParam = adParam;
    }

    @Override
    public native void onAdReady();
    @Override
    public native void onAdShow();
    @Override
    public native void onAdClick();
    @Override
    public native void onAdClose();
    /**
     * Of these callbacks, this is the only one that carries data: the SDK's VivoAdError.
     */
    @Override
    public native void onAdFailed(VivoAdError error);
}

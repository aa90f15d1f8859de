/*
 * Receives a vivo reward video ad's ready, show, click, close, failure and reward-verify callbacks
 * for a VideoAgent and the ad session set at construction. TouchEventForwarder keeps an instance
 * as its owner.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardAdListener implements UnifiedVivoRewardVideoAdListener {
    public final VideoAgent host;
    public final AdSession adParam;

    static {
        mFSNf.classesInit0(32);
    }

    public RewardAdListener(VideoAgent host, AdSession adParam) {
        this.host = host;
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

    @Override
    public native void onAdFailed(VivoAdError error);

    /**
     * Takes no arguments, so anything it acts on must come from host and adParam.
     */
    @Override
    public native void onRewardVerify();
}

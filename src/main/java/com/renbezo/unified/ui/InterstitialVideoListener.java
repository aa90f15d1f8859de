/*
 * Tracks an interstitial ad's video playback for an AdHostActivity and ad session, receiving the
 * vivo MediaListener's start, play, pause, completion, cached and error events.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class InterstitialVideoListener implements MediaListener {
    public final AdHostActivity host;
    public final AdSession adParam;

    static {
        mFSNf.classesInit0(150);
    }

    public InterstitialVideoListener(AdHostActivity host, AdSession adParam) {
        this.host = host;
        this.adParam = adParam;
    }

    @Override
    public native void onVideoStart();

    @Override
    public native void onVideoPlay();

    @Override
    public native void onVideoPause();

    @Override
    public native void onVideoCompletion();

    @Override
    public native void onVideoCached();

    /**
     * Of these events, this is the only one that carries data, the SDK's VivoAdError.
     */
    @Override
    public native void onVideoError(VivoAdError error);
}

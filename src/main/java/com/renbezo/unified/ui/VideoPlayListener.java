/*
 * Tracks a video ad's playback for a VideoAgent and the ad session set at construction, receiving
 * the vivo MediaListener's start, play, pause, completion, cached and error events. It has the
 * same shape as InterstitialVideoListener, which serves an AdHostActivity instead.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VideoPlayListener implements MediaListener {
    public final VideoAgent host;
    public final AdSession adParam;

    static {
        mFSNf.classesInit0(159);
    }

    public VideoPlayListener(VideoAgent host, AdSession adParam) {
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

    @Override
    public native void onVideoError(VivoAdError error);
}

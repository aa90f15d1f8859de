/*
 * MediaListener for video playback of an express native ad. All six playback callbacks (cached,
 * start, play, pause, completion, error) are native and can reach the NativeExpressAdListener and
 * the NativeAd video holder stored at construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.renbezo.core.nativead.NativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoListener implements MediaListener {
    static {
        mFSNf.classesInit0(80);
    }

    @Override
    public native void onVideoCached();

    @Override
    public native void onVideoCompletion();

    /**
     * Receives the VivoAdError for a failed playback; how it is handled is decided natively.
     */
    @Override
    public native void onVideoError(VivoAdError error);

    @Override
    public native void onVideoPause();

    @Override
    public native void onVideoPlay();

    @Override
    public native void onVideoStart();

    public NativeVideoListener(NativeExpressAdListener agent, NativeAd videoHolder) {
        this.nativeAgent = agent;
        this.videoHolder = videoHolder;
    }


    /**
     * Final, so every callback refers to the same NativeAd for the life of this listener.
     */
    public final NativeAd videoHolder;
    public final NativeExpressAdListener nativeAgent;
}

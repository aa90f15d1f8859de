/*
 * MediaListener for video playback inside the offer-wall flow. Its six callbacks (cached, start,
 * play, pause, completion, error) are native and can reach the OfferWallAdListener and NativeAd
 * video holder captured at construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import com.renbezo.core.nativead.NativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoMediaListener implements MediaListener {
    static {
        mFSNf.classesInit0(74);
    }

    @Override
    public native void onVideoCached();

    @Override
    public native void onVideoCompletion();

    /**
     * Failure details arrive as a VivoAdError and are handled natively.
     */
    @Override
    public native void onVideoError(VivoAdError error);

    @Override
    public native void onVideoPause();

    @Override
    public native void onVideoPlay();

    @Override
    public native void onVideoStart();

    public NativeVideoMediaListener(OfferWallAdListener nativeAd, NativeAd videoHolder) {
        this.nativeAd = nativeAd;
        this.videoHolder = videoHolder;
    }

    /**
     * Final, linking every playback event back to the offer-wall listener that created this
     * object.
     */
    public final OfferWallAdListener nativeAd;
    public final NativeAd videoHolder;
}

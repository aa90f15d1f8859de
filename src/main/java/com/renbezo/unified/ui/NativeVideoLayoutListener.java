/*
 * Handles global layout passes for an OfferWallAgent, holding a NativeVideoView and a
 * VivoNativeAdContainer fixed at construction. A ViewTreeObserver keeps calling such a listener on
 * each layout pass until it is removed.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.ViewTreeObserver;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public class NativeVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OfferWallAgent wrapper;
    public final NativeVideoView videoView;
    public final VivoNativeAdContainer container;

    static {
        mFSNf.classesInit0(177);
    }

    public NativeVideoLayoutListener(OfferWallAgent wrapper, NativeVideoView videoView, VivoNativeAdContainer container) {
        this.wrapper = wrapper;
        this.videoView = videoView;
        this.container = container;
    }

    @Override
    public native void onGlobalLayout();
}

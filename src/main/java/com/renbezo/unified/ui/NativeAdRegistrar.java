/*
 * Registers a NativeAd's views for an OfferWallAdListener. The native registerAd receives the
 * AdViewBinder, the list of click views and the FrameLayout layout params, and it can reach both
 * references fixed at construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;
import android.widget.FrameLayout;

import com.renbezo.core.nativead.RegisterViewListener;
import com.renbezo.core.nativead.AdViewBinder;
import com.renbezo.core.nativead.NativeAd;

import java.util.List;

public class NativeAdRegistrar implements RegisterViewListener {
    public final OfferWallAdListener host;
    public final NativeAd callback;

    static {
        mFSNf.classesInit0(114);
    }

    public NativeAdRegistrar(OfferWallAdListener host, NativeAd callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public native void registerAd(AdViewBinder container, List<View> clickViews, FrameLayout.LayoutParams params);
}

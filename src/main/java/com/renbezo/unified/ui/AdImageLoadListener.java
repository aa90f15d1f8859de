/*
 * Receives the result of an image load for an OfferWallAdListener and a NativeAd: onLoadSuccess
 * gets the source and decoded bitmap, and onLoadFailed gets the source and a message.
 */
package com.renbezo.unified.ui;

import image.ImageLoader;

import android.graphics.Bitmap;
import android.support.util.mFSNf;

import com.renbezo.core.nativead.NativeAd;

public class AdImageLoadListener implements ImageLoader.ImageLoadListener {
    public final OfferWallAdListener host;
    public final NativeAd callback;

    static {
        mFSNf.classesInit0(88);
    }

    public AdImageLoadListener(OfferWallAdListener host, NativeAd callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public native void onLoadSuccess(String src, Bitmap image);

    @Override
    public native void onLoadFailed(String src, String message);
}

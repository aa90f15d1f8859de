/*
 * ImageLoader.ImageLoadListener that ties one load result to one BaseAdView and one AdHost, both
 * fixed at construction. One callback receives the URL and the bitmap, the other the URL and a
 * message.
 */
package com.renbezo.core.nativead.banner;

import imageloader.ImageLoader;

import android.graphics.Bitmap;
import android.support.util.mFSNf;

import com.GARVODOR.ads.AdHost;

public class ImageLoadCallback implements ImageLoader.ImageLoadListener {
    static {
        mFSNf.classes2Init0(249);
    }
    public final AdHost ad;
    public final BaseAdView owner;

    public ImageLoadCallback(BaseAdView baseAdView, AdHost adHost) {
        this.owner = baseAdView;
        this.ad = adHost;
    }
    @Override
    public native void o0OO0o(String url, Bitmap bitmap);

    @Override
    public native void OoOoo(String url, String message) ;
}

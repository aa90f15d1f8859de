/*
 * Abstract AdContainerView layer that adds loading images by URL, a title view, a logo container
 * and building an ImageView from a bitmap. These methods and its rendering overrides are declared
 * native. Its constructors chain to the four-argument one. After AdContainerView has stored the ad
 * and session, that constructor asks isReady and calls ooOOOoo with a null AdHost only when the
 * answer is true.
 */
package com.renbezo.core.nativead.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.mFSNf;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageloader.ImageLoader;

import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.renbezo.core.nativead.AdViewBinder;
import com.renbezo.core.nativead.NativeAd;

public abstract class BaseAdView extends AdContainerView {

    static {
        mFSNf.classes2Init0(527);
    }

    public BaseAdView(@NonNull Context context, NativeAd nativeAd) {
        this(context, null, nativeAd);
    }
    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAd nativeAd) {
        this(context, attrs, 0, nativeAd);
    }
    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAd nativeAd) {
        super(context, attrs, defStyleAttr, nativeAd);
        // isReady is the concrete subclass's method and runs before that subclass's constructor
        // body. It can rely only on state set by AdContainerView (nativeAd, adParam, clickViews)
        // or by releaseResources. ooOOOoo receives null here, so it has to accept a null AdHost.
        if(this.isReady()) {
           this.ooOOOoo(null);
        }
    }

    @Override
    public native void ooOOOoo(AdHost host) ;

    public native int OOOo0O0(AdSession session) ;

    @Override
    public native void O0o0ooO0(AdHost host) ;

    @Override
    public native void o0o0O0o0(AdHost host, String renderType) ;

    public native void OOoO0(String url, ImageLoader.ImageLoadListener listener) ;

    public native void oO0o0O0(TextView titleView) ;

    public native void o0Oo0o(LinearLayout logoContainer) ;

    public native String OOoOOo() ;

    public native ImageView O0o0O0oo(Context context, Bitmap bitmap) ;

    @Override
    public native void oOo0OO(AdViewBinder adViewBinder) ;
}

/*
 * Abstract FrameLayout that shows one NativeAd as a banner and handles clicks, close requests and
 * detaching from the window. It gives subclasses protected state: the ad's session, a view-binder
 * builder, the clickable views, an icon bitmap, an animator and an attached flag. Every
 * constructor ends in the four-argument one. That constructor stores the ad and creates an empty
 * clickViews list. Only when the ad has a session does it also copy the session and call
 * releaseResources. Subclasses supply the readiness check, rendering by AdHost or render type, and
 * the logo and media handling.
 */
package com.renbezo.core.nativead.banner;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.mFSNf;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.renbezo.core.nativead.AdViewBinder;
import com.renbezo.core.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public abstract class AdContainerView extends FrameLayout implements AdActionListener {
    static {
        mFSNf.classes2Init0(60);
    }

    protected AdSession adParam;
    protected AdViewBinder.Builder builder;
    protected NativeAd nativeAd;
    protected CloseListener closeListener;
    protected List<AdSession> adParams;
    protected List<View> clickViews;
    protected List<NativeAd> nativeAds;
    protected Bitmap iconBitmap;
    protected boolean attached;
    protected Animator animator;

    public abstract boolean isReady() ;

    public abstract void ooOOOoo(AdHost adHost) ;

    public abstract void O0o0ooO0(AdHost adHost) ;

    public abstract void o0o0O0o0(AdHost adHost, String str) ;

    public abstract void setLogo(Bitmap bitmap) ;

    public abstract String getRenderTypeName() ;

    public abstract void oOo0OO(AdViewBinder adViewBinder) ;

    public abstract void addMediaView(View view) ;

    public abstract void releaseResources() ;

    public AdContainerView(@NonNull Context context, NativeAd nativeAd) {
        this(context, null, nativeAd);
    }
    public AdContainerView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAd nativeAd) {
        this(context, attrs, 0, nativeAd);
    }
    /**
     * releaseResources is overridable and runs before any subclass constructor body or field
     * initializer. Subclass fields are still at their defaults inside it, and initializers that
     * run afterwards overwrite whatever it sets.
     */
    public AdContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAd nativeAd) {
        super(context, attrs, defStyleAttr);
        // Created before the session check, so clickViews is non-null even for a null ad or an ad
        // without a session.
        this.clickViews = new ArrayList<View>();
        this.nativeAd = nativeAd;
        // With a null ad or a null session, adParam stays null and releaseResources is not called.
        // getADParam is read twice: once for the check and once for the copy.
        if(nativeAd != null && nativeAd.getADParam() != null) {
            this.nativeAd = nativeAd;
            this.adParam = nativeAd.getADParam();
            this.releaseResources();
        }
    }

    public native boolean Oo0ooOO() ;

    @Override
    public native void OOOooo(AdHost adHost) ;

    public native void O0o0oO(int val) ;

    @Override
    public native void onClick() ;

    @Override
    public native void o0OO0o(CloseListener closeListener) ;

    @Override
    public native void OoOoo() ;

    @Override
    public native void onDetachedFromWindow() ;
}

/*
 * Shows an ad in an expanded layout on top of BaseAdView. The layout is built from a root
 * RelativeLayout, a content LinearLayout, a title view and an icon bitmap. Static helpers let
 * other classes read the inherited session and NativeAd and read or replace the icon bitmap.
 * Several helpers are interchangeable: getNativeAd, nativeAdOf, readNativeAd and fetchNativeAd all
 * return the same nativeAd field, and getSession and sessionOf both return adParam.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.mFSNf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.adsource.AdData;
import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.renbezo.core.nativead.NativeAd;
import com.renbezo.core.nativead.banner.BaseAdView;

import crypto.StringDecrypter;

public class ExpandedAdView extends BaseAdView {

    /**
     * Static and not final, so a single value is shared by every instance; it starts at 100 and
     * can be changed at runtime.
     */
    public static int maxAttempts = 100;
    public static final String DECODED_STRING;

    public ViewGroup containerView;
    public RelativeLayout rootLayout;
    public LinearLayout contentLayout;
    public TextView titleView;
    public AdData adData;
    public Bitmap iconBitmap;

    static {
        mFSNf.classes2Init0(554);
        // Decoded once per class, when the class is first initialised, right after the init call
        // that precedes it in this block.
        DECODED_STRING = StringDecrypter.decryptToString(new byte[]{}, 220);
    }

    public ExpandedAdView(@NonNull Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    public static AdSession getSession(ExpandedAdView view) {
        return view.adParam;
    }

    public static NativeAd getNativeAd(ExpandedAdView view) {
        return view.nativeAd;
    }

    public static NativeAd nativeAdOf(ExpandedAdView view) {
        return view.nativeAd;
    }

    /**
     * Stores the bitmap on the view and returns it, so the assignment can also serve as an
     * expression.
     */
    public static Bitmap setIconBitmap(ExpandedAdView view, Bitmap bitmap) {
        view.iconBitmap = bitmap;
        return bitmap;
    }

    public static AdSession sessionOf(ExpandedAdView view) {
        return view.adParam;
    }

    public static NativeAd readNativeAd(ExpandedAdView view) {
        return view.nativeAd;
    }

    public static NativeAd fetchNativeAd(ExpandedAdView view) {
        return view.nativeAd;
    }

    public static Bitmap getIconBitmap(ExpandedAdView view) {
        return view.iconBitmap;
    }

    @Override
    public native String getRenderTypeName();

    @Override
    public native boolean isReady();

    @Override
    public native void setLogo(Bitmap logoBitmap);

    public native void setTitle(final TextView titleView);

    @Override
    public native void addMediaView(View mediaView);

    public native void renderAd(AdHost host, String renderTypeName);

    public final native void attachIcon(final FrameLayout containerView, Bitmap iconBitmap);

    public native void onAdShown();

    @Override
    public native void releaseResources();
}

/*
 * Shows a splash-style ad on top of BaseAdView. It holds a content layout, a countdown text view
 * paired with an Android CountDownTimer, a container view group and the ad data. Static getters
 * let other classes read the countdown text view and the inherited session, adParam, without
 * instance access.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.util.mFSNf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adevents.AdEventListener;
import com.adsource.AdData;
import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.renbezo.core.nativead.NativeAd;
import com.renbezo.core.nativead.banner.BaseAdView;

public class SplashAdView extends BaseAdView {
    public LinearLayout contentLayout;
    public TextView countdownText;
    public CountDownTimer countdownTimer;
    public ViewGroup container;
    public AdData adData;
    /**
     * Starts false by Java default and stays false until something sets it, unlike clickEnabled in
     * AdButtonView, which starts true.
     */
    public boolean closeEnabled;

    static { mFSNf.classes2Init0(579); }

    public SplashAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Returns the field as it stands, which is null if nothing has assigned the countdown text
     * view yet.
     */
    public static TextView getCountdownText(SplashAdView view) {
        return view.countdownText;
    }

    public static AdSession getSession(SplashAdView view) {
        return view.adParam;
    }

    @Override
    public native boolean isReady();

    @Override
    public native String getRenderTypeName();

    public native void renderAd(AdHost host, String renderTypeName);

    @Override
    public native void setLogo(Bitmap logoBitmap);

    @Override
    public native void addMediaView(View mediaView);

    public native void onAdShown();

    @Override
    public native void releaseResources();

    public final native void bindListener(final AdEventListener listener);

    public final native void bindAdView();

    public final native void bindIcon(AdData adData, Bitmap iconBitmap);
}

/*
 * Shows an ad as an info card on top of BaseAdView. The card has title, description, rating,
 * price, sponsor, call-to-action and icon views, plus introduce, privacy and permission links. The
 * static helpers give other classes access to the inherited session, the logo bitmap and the three
 * private link handlers. Each handler reports the tap to the NativeAd as the matching
 * PolicyAction, together with the tapped view.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.util.mFSNf;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adsource.AdData;
import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.renbezo.core.nativead.NativeAd;
import com.renbezo.core.nativead.PolicyAction;
import com.renbezo.core.nativead.banner.BaseAdView;

import crypto.StringDecrypter;

public class AdInfoView extends BaseAdView {
    /**
     * Decoded separately for each instance during construction, right after the BaseAdView
     * constructor returns.
     */
    public final String decodedString = StringDecrypter.decryptToString(new byte[]{}, 89);

    public AdData adData;
    public ViewGroup containerView;
    public LinearLayout buttonLayout;
    public TextView titleView;
    public TextView descView;
    public TextView ratingView;
    public TextView introduceView;
    public TextView privacyView;
    public TextView permissionView;
    public TextView priceView;
    public TextView sponsorView;
    public TextView ctaView;
    public ImageView iconView;
    public Bitmap logoBitmap;
    /**
     * viewMode and lastMode both start at 0 and keep that value until something assigns them.
     */
    public int viewMode;
    public int lastMode;

    static { mFSNf.classes2Init0(157); }

    public AdInfoView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Static bridge to the private onPrivacyClick, so code outside this class can raise the
     * privacy action for a given view.
     */
    public static void handlePrivacyClick(AdInfoView view, View v) {
        view.onPrivacyClick(v);
    }

    public static void handlePermissionClick(AdInfoView view, View v) {
        view.onPermissionClick(v);
    }

    /**
     * getSession and sessionOf both return the inherited adParam field unchanged, so either one
     * can be used.
     */
    public static AdSession getSession(AdInfoView view) {
        return view.adParam;
    }

    public static Bitmap getLogoBitmap(AdInfoView view) {
        return view.logoBitmap;
    }

    public static void handleIntroduceClick(AdInfoView view, View v) {
        view.onIntroduceClick(v);
    }

    public static AdSession sessionOf(AdInfoView view) {
        return view.adParam;
    }

    /**
     * Stores the bitmap on the view and returns that same bitmap, so the call can be used as an
     * expression.
     */
    public static Bitmap setLogoBitmap(AdInfoView view, Bitmap logoBitmap) {
        view.logoBitmap = logoBitmap;
        return logoBitmap;
    }

    public native void onAdLoaded(AdHost host);

    @Override
    public native void addMediaView(View mediaView);

    public native void onAdShown();

    @Override
    public native String getRenderTypeName();

    public native void renderAd(AdHost host, String renderTypeName);

    @Override
    public native boolean isReady();

    @Override
    public native void setLogo(Bitmap logoBitmap);

    @Override
    public native void releaseResources();

    public native void attachButtons(final LinearLayout buttonLayout);

    public final native void updateMode();

    public final native void updateLayout();

    public final native void hideButtons();

    public final native void bindIcon(AdData adData, Bitmap iconBitmap);

    public final native void bindLayout();

    /**
     * Passes PolicyAction.INTRODUCE and the tapped view to the ad's onViewClick; the privacy and
     * permission handlers below follow the same pattern with their own actions.
     */
    private void onIntroduceClick(View v) {
        nativeAd.onViewClick(PolicyAction.INTRODUCE, v);
    }

    private void onPrivacyClick(View v) {
        nativeAd.onViewClick(PolicyAction.PRIVACY, v);
    }

    private void onPermissionClick(View v) {
        nativeAd.onViewClick(PolicyAction.PERMISSION, v);
    }
}

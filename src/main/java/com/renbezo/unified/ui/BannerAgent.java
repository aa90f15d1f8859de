/*
 * Banner ad agent whose loading, opening, closing, offer-wall and touch methods are native, while
 * the Java part keeps its state. Loaded UnifiedVivoBannerAd objects live in an int-keyed sparse
 * array, views in a second one and string pairs in a map. Flags track whether a banner is on
 * screen and two full-screen click states. Static accessors let companion classes read and write
 * these fields and call the private natives getAdSource and getCv.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.view.clickable.s;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BannerAgent {
    public static native boolean checkTextButton(String msg);

    public native void clearTimeOutAd(AdSession param);

    public native void closeBanner(AdSession param);

    public native boolean dispatchTouchEvent(MotionEvent event);

    private native String getAdSource(UnifiedVivoBannerAd ad, boolean isGdt, AdSession param);

    private native View getCv(ViewGroup cv);

    public native void loadBanner(AdSession param);

    public native void loadOfferWall(AdSession param);

    public native void openBanner(AdSession param, AdHost callback);

    public native void openOfferWall(AdSession param);


    private static final String TAG = null;
    private static final String AGENTNAME = null;
    private SparseArray<UnifiedVivoBannerAd> mBannerSparseArray = new SparseArray<>();//数组
    /**
     * False until set through access$002.
     */
    private boolean isBannerShowing;//banner 当前状态
    private boolean isReportFullClick = false;

    /**
     * Weak, so holding it does not keep the view alive; get() returns null once the view has been
     * collected.
     */
    private WeakReference<s> bannerDownView;
    private SparseArray<View> bannerSparseArray = new SparseArray<>();
    private HashMap<String, String> bannerMap = new HashMap<>();
    /**
     * Starts false like isReportFullClick; both change only through their access$ setters in the
     * Java shown.
     */
    private boolean isFullScreanClick = false;

    static {
        mFSNf.classesInit0(26);
    }

    public static boolean access$000(BannerAgent agent) {
        return agent.isBannerShowing;
    }

    /**
     * Setters return the value they write so callers can chain them inside an expression;
     * access$502 and access$602 follow the same rule.
     */
    public static boolean access$002(BannerAgent agent, boolean isBannerShowing) {
        agent.isBannerShowing = isBannerShowing;
        return isBannerShowing;
    }

    public static HashMap access$100(BannerAgent agent) {
        return agent.bannerMap;
    }

    public static SparseArray access$200(BannerAgent agent) {
        return agent.mBannerSparseArray;
    }

    /**
     * Exposes the private native getAdSource to other classes, passing every argument unchanged.
     */
    public static String access$300(BannerAgent agent, UnifiedVivoBannerAd ad, boolean isGdt, AdSession param) {
        return agent.getAdSource(ad, isGdt, param);
    }

    public static WeakReference access$400(BannerAgent agent) {
        return agent.bannerDownView;
    }

    public static boolean access$500(BannerAgent agent) {
        return agent.isReportFullClick;
    }

    public static boolean access$502(BannerAgent agent, boolean isReportFullClick) {
        agent.isReportFullClick = isReportFullClick;
        return isReportFullClick;
    }

    public static boolean access$600(BannerAgent agent) {
        return agent.isFullScreanClick;
    }

    public static boolean access$602(BannerAgent agent, boolean isFullScreanClick) {
        agent.isFullScreanClick = isFullScreanClick;
        return isFullScreanClick;
    }

    public static SparseArray access$700(BannerAgent agent) {
        return agent.bannerSparseArray;
    }

    /**
     * Exposes the private native getCv in the same way, returning whatever View it yields, which
     * can be null.
     */
    public static View access$800(BannerAgent agent, ViewGroup group) {
        return agent.getCv(group);
    }
}

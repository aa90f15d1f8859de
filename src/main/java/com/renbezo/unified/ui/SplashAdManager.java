/*
 * Drives vivo splash ads through native methods. The public loadSplash, openSplash,
 * clearTimeOutAd, onPause and onResume sit beside private helpers: fetchSplashAD takes an Activity
 * and ad id, openAd a View, and closeAd a String key. State is a SparseArray of views, the current
 * view, the splash ad and an isFirstTime flag that starts true. SplashLoadTask holds an instance
 * of this class.
 */
package com.renbezo.unified.ui;

import android.app.Activity;
import android.support.util.mFSNf;
import android.util.SparseArray;
import android.view.View;

import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

public class SplashAdManager {

    private SparseArray<View> mAdViewArray = new SparseArray<>();
    private View mAdView;
    private UnifiedVivoSplashAd vivoSplashAd;
    private boolean isFirstTime = true;

    private static final String TAG = null;

    static {
        mFSNf.classesInit0(61);
    }

    public native void loadSplash(String token, AdSession adParam, AdHost callback);
    private native void fetchSplashAD(Activity activity, String adsId, AdSession adParam, AdHost callback);
    public native void openSplash(AdSession adParam, AdHost callback);
    private native void openAd(View adView, AdSession adParam, AdHost callback);
    public native void clearTimeOutAd(AdSession adParam);
    private native void closeAd(String key, AdSession adParam);
    public native void onPause();
    public native void onResume();
}

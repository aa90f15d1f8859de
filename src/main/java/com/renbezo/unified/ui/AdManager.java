/*
 * Central ad coordinator whose lifecycle, loading, opening, closing and touch methods are all
 * native, so their behavior runs outside Java through JNI. The Java side holds one reference per
 * ad kind, the pending splash session, a first-splash flag and a String-keyed session map. Static
 * accessors let companion classes read or replace some of these fields. The static initializer
 * runs before any use of the class and fills TAG.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.MotionEvent;

import com.GARVODOR.ads.AdExtras;
import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;

public class AdManager {
    private static AdManager mInstance;

    /**
     * Native; mInstance is not assigned anywhere in this class's Java code.
     */
    public static native AdManager getInstance();

    public native void clearTimeOutAd(AdSession param);

    public native void closeAD(AdSession param);

    public native void dispatchTouchEvent(MotionEvent event);

    public native boolean init();

    public native void initSDK(AdExtras extras);

    public native void loadAD(AdSession param);

    public native boolean onBackPressed();

    public native void onDestroy();

    public native void onPause();

    public native void onResume();

    public native void openAD(AdSession param, AdHost callback);

    public native void openSplash(AdSession param, String adId);

    public native void openSplash(String module, String adId, String userId, String callSrc);


    public static String TAG;

    static {
        mFSNf.classesInit0(56);
        // Built from a byte array at class load, after classesInit0 has run, so TAG is null only
        // until the static block finishes.
        TAG = ByteStringDecrypter.decryptToString(new byte[]{
                52, 73, 110, 47, 107, 78, 71, 49, 43, 74, 110, 51, 108, 118, 71, 85, 53, 103, 61, 61, 10
        }, 182);
    }

    private final int RESUME;
    private SplashAdManager mVivoSplashAgent;
    private AdSession splashParam;
    private AdHostActivity mVivoPlaqueAgent;
    private VideoAgent mVivoVideoAgent;
    private OfferWallAgent mVivoNativeAgent;
    private AdContext mVivoNativeMAgent;
    private BannerAgent mVivoAgent;
    private FloatIconAdManager mVivoIconAgent;
    private boolean isFirstSplash;
    private Map<String, AdSession> adParamMap;

    public AdManager() {
        // RESUME is final, so this is its only assignment and it holds 1 for every instance.
        RESUME = 1;
        // The first-splash flag starts true for each new manager.
        isFirstSplash = true;
        // Starts empty; access$300 hands out this live map, not a copy, so entries added through
        // it are seen here.
        adParamMap = new HashMap<>();
    }

    public static AdSession access$000(AdManager manager) {
        return manager.splashParam;
    }

    /**
     * Stores the session and returns it, so a caller can assign and use it in one expression.
     */
    public static AdSession access$002(AdManager manager, AdSession splashParam) {
        manager.splashParam = splashParam;
        return splashParam;
    }

    public static SplashAdManager access$100(AdManager manager) {
        return manager.mVivoSplashAgent;
    }

    public static AdContext access$200(AdManager manager) {
        return manager.mVivoNativeMAgent;
    }

    public static Map access$300(AdManager manager) {
        return manager.adParamMap;
    }
}

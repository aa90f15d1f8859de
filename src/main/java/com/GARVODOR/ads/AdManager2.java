package com.GARVODOR.ads;

import app.core2.SingletonBase;

import android.support.util.mFSNf;

import com.renbezo.core.nativead.AdBase;

import java.util.HashMap;

/**
 * Obtained through the static native getInstance. The three listener maps are created empty when
 * the instance is constructed.
 */
public class AdManager2 extends SingletonBase {
    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(618);
    }

    public static native AdManager2 getInstance();

    public native void onClick(AdSession adSession);

    public native void onClosed(AdSession adSession);

    public native void onLoadEnd(String str);

    public native void onLoadFailed(AdSession adSession, AdInfo adInfo);

    public native void onLoadSuccess(AdSession adSession);

    public native void onShowFailed(AdSession adSession, AdInfo adInfo);

    public native void onRefresh(AdSession adSession);

    public native void onAdLoad(AdSession adSession);

    public final native AdLoadListener getLoadListener(AdSession adSession);

    public final native AdActionListener getActionListener(AdSession adSession);

    public final native void unregister(AdSession adSession);

    public native AdBase getBase(String str);

    /**
     * These references are final, so the maps are never replaced, only changed in place.
     */
    public final HashMap<String, AdLoadListener> loadListeners = new HashMap<>();

    public final HashMap<String, AdActionListener> actionListeners = new HashMap<>();

    /**
     * Keyed by Integer, unlike the two string-keyed maps, so int codes are boxed for lookup.
     */
    public final HashMap<Integer, AdActionListener> actionListenersByCode = new HashMap<>();
}

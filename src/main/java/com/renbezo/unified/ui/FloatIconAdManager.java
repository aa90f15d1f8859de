/*
 * Loads, opens, closes and clears timed-out float-icon ads per ad session, and tears down in
 * onDestroy. Its private state is a SparseArray of ads keyed by int, the current ad, an opened
 * flag, the last session and a load flag that starts true. Every method is native, so that state
 * is read and changed only there.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.util.SparseArray;

import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;

public class FloatIconAdManager {
    private SparseArray<UnifiedVivoFloatIconAd> iconAdArray = new SparseArray<>();

    private UnifiedVivoFloatIconAd unifiedVivoFloatIconAd;
    private boolean openADed;
    private AdSession tADParam;


    private boolean canLoadIconAD = true;

    private static final String TAG = null;

    static {
        mFSNf.classesInit0(91);
    }

    public native void loadIconAD(AdSession adParam);
    public native void openIconAd(AdSession adParam, AdHost callback);
    public native void closeIconAd(AdSession adParam);
    public native void clearTimeOutAd(AdSession adParam);
    public native void onDestroy();
}

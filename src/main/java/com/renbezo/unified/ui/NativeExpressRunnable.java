/*
 * Runnable tied to one express ad: it holds the NativeExpressAdListener, the ad id string, an ad
 * view and the express view. Its native run works with these once the runnable is executed.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressRunnable implements Runnable {
    static {
        mFSNf.classesInit0(137);
    }

    @Override
    public native void run();

    public NativeExpressRunnable(NativeExpressAdListener agent, String adId, View view, VivoNativeExpressView expressView) {
        this.nativeAgent = agent;
        this.expressView = expressView;
        this.adId = adId;
        this.adView = view;
    }

    public final NativeExpressAdListener nativeAgent;
    public final VivoNativeExpressView expressView;
    /**
     * The id is kept as given; no checks on null or empty values happen in Java.
     */
    public final String adId;
    public final View adView;
}

/*
 * Click listener for an express native ad. Its native onClick has access to the AdContext, the
 * session of the ad, a full-screen flag and the express view, all fixed when the listener is
 * created.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;

import com.GARVODOR.ads.AdSession;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressClickListener implements View.OnClickListener {
    static {
        mFSNf.classesInit0(6);
    }

    public NativeExpressClickListener(AdContext nativeAgent, AdSession adParam, boolean isFullScreen, VivoNativeExpressView expressView) {
        this.nativeAgent = nativeAgent;
        this.adParam = adParam;
        this.isFullScreen = isFullScreen;
        this.expressView = expressView;
    }

    @Override
    public native void onClick(View view);

    public final AdSession adParam;
    /**
     * Captured per listener, so each click handler keeps the full-screen choice made when it was
     * built.
     */
    public final boolean isFullScreen;
    public final AdContext nativeAgent;
    public final VivoNativeExpressView expressView;
}

/*
 * Runnable that bundles a NativeExpressAdListener, the express view and a separate ad view. Its
 * native run can act on all three once the runnable is executed.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class ExpressViewRunnable implements Runnable {
    static {
        mFSNf.classesInit0(288);
    }

    @Override
    public native void run();


    public ExpressViewRunnable(NativeExpressAdListener agent, VivoNativeExpressView view, View adView) {
        this.nativeAgent = agent;
        this.expressView = view;
        this.adView = adView;
    }

    /**
     * All three references are final, so each run call sees the objects captured at construction.
     */
    public final NativeExpressAdListener nativeAgent;
    public final VivoNativeExpressView expressView;
    public final View adView;
}

/*
 * Click listener for a plaque ad. Its native onClick can use the AdHostActivity, the ad session
 * and a full-screen flag, all fixed when the listener is built.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;

import com.GARVODOR.ads.AdSession;

public class PlaqueClickListener implements View.OnClickListener {
    static {
        mFSNf.classesInit0(23);
    }

    public PlaqueClickListener(AdHostActivity plaqueAgent, AdSession adParam, boolean isFullScreen) {
        this.plaqueAgent = plaqueAgent;
        this.adParam = adParam;
        this.isFullScreen = isFullScreen;
    }


    @Override
    public native void onClick(View view);

    public final AdSession adParam;
    public final AdHostActivity plaqueAgent;
    /**
     * Decided per listener at construction and never changed afterwards.
     */
    public final boolean isFullScreen;
}

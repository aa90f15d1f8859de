/*
 * Handles a view click for an AdContext and one ad session; both references are set once in the
 * constructor and read by the native onClick.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;

import com.GARVODOR.ads.AdSession;

public class AdClickListener implements View.OnClickListener {
    public final AdContext manager;
    public final AdSession adParam;

    static {
        mFSNf.classesInit0(262);
    }

    public AdClickListener(AdContext manager, AdSession adParam) {
        this.manager = manager;
        this.adParam = adParam;
    }

    @Override
    public native void onClick(View v);
}

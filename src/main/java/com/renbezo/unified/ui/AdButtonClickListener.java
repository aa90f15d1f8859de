/*
 * Handles a view click for a VideoAgent and carries the ad session and an enabled flag, all fixed
 * at construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.View;

import com.GARVODOR.ads.AdSession;

public class AdButtonClickListener implements View.OnClickListener {
    public final VideoAgent host;
    public final AdSession adParam;
    /**
     * Because the flag is final, onClick always sees the value passed to the constructor.
     */
    public final boolean enabled;

    static {
        mFSNf.classesInit0(185);
    }

    public AdButtonClickListener(VideoAgent host, AdSession adParam, boolean enabled) {
        this.host = host;
        this.adParam = adParam;
        this.enabled = enabled;
    }

    @Override
    public native void onClick(View v);
}

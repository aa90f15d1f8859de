/*
 * Touch listener for an AdHostActivity that also holds adSource; the boolean returned by the
 * native onTouch tells Android whether the event was consumed.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.card.e;

public class AdTouchListener implements View.OnTouchListener {
    public final AdHostActivity host;
    public final e adSource;

    static {
        mFSNf.classesInit0(174);
    }

    public AdTouchListener(AdHostActivity host, e adSource) {
        this.host = host;
        this.adSource = adSource;
    }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}

/*
 * Counts down with Android's CountDownTimer for an AdContext, holding the TextView and ad session
 * that the native onTick and onFinish work with.
 */
package com.renbezo.unified.ui;

import android.os.CountDownTimer;
import android.support.util.mFSNf;
import android.widget.TextView;

import com.GARVODOR.ads.AdSession;

public class AdCountdownTimer extends CountDownTimer {
    public final AdContext manager;
    public final TextView timerText;
    public final AdSession adParam;

    static {
        mFSNf.classesInit0(101);
    }

    public AdCountdownTimer(AdContext manager, long millisInFuture, long countDownInterval, TextView timerText, AdSession adParam) {
        // Nothing is scheduled until start() is called; onTick then fires every countDownInterval
        // milliseconds, and onFinish fires once after millisInFuture.
        super(millisInFuture, countDownInterval);
        this.manager = manager;
        this.timerText = timerText;
        this.adParam = adParam;
    }

    @Override
    public native void onTick(long millisUntilFinished);

    @Override
    public native void onFinish();
}

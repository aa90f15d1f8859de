package com.vivo.sdkplugin;

import android.os.CountDownTimer;

/** A countdown on the main thread: ticks every interval until the time is up, then finishes. */
public abstract class DirectSession extends CountDownTimer {
    public DirectSession(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}

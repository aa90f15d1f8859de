/*
 * Implements PollingTask.PollCallback with a native onComplete, keeping the PayManager passed at
 * construction as the instance that handler works against.
 */
package com.talletra.vivo.payment;

import app.hook.PollingTask;

import android.support.util.mFSNf;

public class PayManager$ExitCloseListener implements PollingTask.PollCallback {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(364);
    }

    public PayManager$ExitCloseListener(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void onComplete();
}

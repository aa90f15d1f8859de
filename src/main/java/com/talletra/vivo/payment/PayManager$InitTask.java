/*
 * Runnable carrying the PayManager given at construction, so its native run has that instance when
 * a thread executes it.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$InitTask implements Runnable {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(169);
    }

    public PayManager$InitTask(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void run();
}

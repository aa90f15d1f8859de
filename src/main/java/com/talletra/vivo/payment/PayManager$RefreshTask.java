/*
 * Runnable that keeps the PayManager given at construction so its native run has that instance
 * when executed.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$RefreshTask implements Runnable {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(119);
    }

    public PayManager$RefreshTask(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void run();
}

/*
 * Runnable holding a final PayManager reference, set at construction, for its native run to use
 * when executed.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$DelayTask implements Runnable {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(184);
    }

    public PayManager$DelayTask(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void run();
}

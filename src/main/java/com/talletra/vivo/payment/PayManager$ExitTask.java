/*
 * Runnable whose native run acts on the PayManager it was constructed with; the reference is final
 * and set once.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$ExitTask implements Runnable {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(20);
    }

    public PayManager$ExitTask(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void run();
}

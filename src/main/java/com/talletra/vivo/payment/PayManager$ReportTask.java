/*
 * Runnable holding a final PayManager reference, set once at construction, for the native run to
 * act on.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$ReportTask implements Runnable {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(684);
    }

    public PayManager$ReportTask(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void run();
}

/*
 * Runnable whose native run works against the PayManager passed in at construction; the reference
 * never changes afterwards.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$ResultTask implements Runnable {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(655);
    }

    public PayManager$ResultTask(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void run();
}

/*
 * Runnable whose native run works from the PayManager$DelayTask passed at construction; that
 * reference is final and never reassigned afterwards.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$DelayTask$DelayRunner implements Runnable {
    public final PayManager$DelayTask delayTask;

    static {
        mFSNf.classes2Init0(673);
    }

    public PayManager$DelayTask$DelayRunner(PayManager$DelayTask delayTask) {
        this.delayTask = delayTask;
    }

    @Override
    public native void run();
}

/*
 * Runnable whose native run uses the PayManager stored at construction; the field is final and
 * public for the nested tasks.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$LoginTask implements Runnable {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(479);
    }

    public PayManager$LoginTask(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void run();
}

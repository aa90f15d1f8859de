/*
 * Runnable nested under a login task; it keeps the PayManager$LoginTask it was built with, so its
 * native run can reach that task's public payManager field.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$LoginTask$ExitDialogTask implements Runnable {
    public final PayManager$LoginTask loginTask;

    static {
        mFSNf.classes2Init0(303);
    }

    public PayManager$LoginTask$ExitDialogTask(PayManager$LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public native void run();
}

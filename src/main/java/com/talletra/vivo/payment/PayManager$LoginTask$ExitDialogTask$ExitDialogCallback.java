/*
 * Answers the vivo union SDK's exit dialog through two native handlers, onExitConfirm and
 * onExitCancel, each able to reach the PayManager$LoginTask$ExitDialogTask passed at construction
 * and, through its public loginTask field, the login task.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

import com.vivo.unionsdk.open.VivoExitCallback;

public class PayManager$LoginTask$ExitDialogTask$ExitDialogCallback implements VivoExitCallback {
    public final PayManager$LoginTask$ExitDialogTask exitDialogTask;

    static {
        mFSNf.classes2Init0(557);
    }

    public PayManager$LoginTask$ExitDialogTask$ExitDialogCallback(PayManager$LoginTask$ExitDialogTask exitDialogTask) {
        this.exitDialogTask = exitDialogTask;
    }

    @Override
    public native void onExitConfirm();

    @Override
    public native void onExitCancel();
}

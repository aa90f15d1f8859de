/*
 * Implements DownloadCallback for the PayManager passed at construction: an int arrives through
 * onPercent, three strings through onFinished, and a bare signal through onComplete, each handled
 * by native code.
 */
package com.talletra.vivo.payment;

import callbacks.DownloadCallback;

import android.support.util.mFSNf;

public class PayManager$PayResultListener implements DownloadCallback {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(661);
    }

    public PayManager$PayResultListener(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void onComplete();

    @Override
    public native void onFinished(String str, String str2, String str3);

    @Override
    public native void onPercent(int i);

}

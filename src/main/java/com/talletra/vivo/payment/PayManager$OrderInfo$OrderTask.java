/*
 * Runnable pairing a PayManager.OrderInfo with a text value, both final and fixed at construction,
 * for its native run to use when it executes.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

public class PayManager$OrderInfo$OrderTask implements Runnable {
    public final PayManager.OrderInfo orderInfo;
    public final String text;

    static {
        mFSNf.classes2Init0(75);
    }

    public PayManager$OrderInfo$OrderTask(PayManager.OrderInfo orderInfo, String str) {
        this.orderInfo = orderInfo;
        this.text = str;
    }

    @Override
    public native void run();
}

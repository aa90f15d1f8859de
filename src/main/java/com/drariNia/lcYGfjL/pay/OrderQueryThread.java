/*
 * Thread subclass that holds an order id and a parameter map. Calling start() runs the natively
 * implemented run on a new thread, which can read both final fields.
 */
package com.drariNia.lcYGfjL.pay;

import android.support.util.mFSNf;

import java.util.HashMap;

public class OrderQueryThread extends Thread {
    static {
        mFSNf.classes2Init0(112);
    }

    @Override
    public native void run();

    public final HashMap params;
    public final String orderId;

    public OrderQueryThread(PaySdk baseSdk, String str, HashMap hashMap) {
        this.orderId = str;
        this.params = hashMap;
    }
}

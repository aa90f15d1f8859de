/*
 * Runnable that holds a PaySdk reference for its natively implemented run method, so it can be
 * posted to a thread or handler and reach the SDK later.
 */
package com.drariNia.lcYGfjL.pay;

import android.support.util.mFSNf;

public class InitRunnable implements Runnable {
    public final PaySdk sdk;

    static {
        mFSNf.classes2Init0(140);
    }

    public InitRunnable(PaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public native void run();
}

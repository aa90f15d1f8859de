/*
 * Runnable that carries one message string, set by the constructor and never changed, for its
 * natively implemented run method to use when it executes.
 */
package com.drariNia.lcYGfjL.pay;

import android.support.util.mFSNf;

public class MessageRunnable implements Runnable {
    public final String message;

    static {
        mFSNf.classes2Init0(629);
    }

    @Override
    public native void run();

    public MessageRunnable(PayPrefs payPrefs, String str) {
        this.message = str;
    }

}

/*
 * A Runnable that keeps the PolicyDetailPage given at construction and acts for that page each
 * time run is called.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;

public class HandlerRunnable implements Runnable {
    public final PolicyDetailPage owner;

    static { mFSNf.classes2Init0(147); }

    public HandlerRunnable(PolicyDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}

/*
 * A Runnable that holds the PolicyContainer given at construction and works on it whenever run is
 * invoked.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;

public class PageRunnable implements Runnable {
    public final PolicyContainer owner;

    static { mFSNf.classes2Init0(700); }

    public PageRunnable(PolicyContainer owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}

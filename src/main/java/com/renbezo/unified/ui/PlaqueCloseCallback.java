/*
 * IntCallback bound to an AdHostActivity; the native OoOoo receives an int code with that activity
 * available.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import callback.IntCallback;

public class PlaqueCloseCallback implements IntCallback {
    static {
        mFSNf.classesInit0(112);
    }

    @Override
    public native void OoOoo(int code);

    public PlaqueCloseCallback(AdHostActivity agent) {
        this.plaqueAgent = agent;
    }

    public final AdHostActivity plaqueAgent;
}

/*
 * IntCallback that gives its native OoOoo, which receives an int code, access to the
 * AdHostActivity stored at construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import callback.IntCallback;

public class PlaqueIntCallback implements IntCallback {
    static {
        mFSNf.classesInit0(44);
    }

    @Override
    public native void OoOoo(int code);


    public PlaqueIntCallback(AdHostActivity plaqueAgent) {
        this.plaqueAgent = plaqueAgent;
    }

    public final AdHostActivity plaqueAgent;
}

/*
 * Runnable that keeps the two HashMaps given at construction and leaves run to native code;
 * mFSNf.classes2Init0(242) is called when the class loads.
 */
package com.elterex;

import android.support.util.mFSNf;

import java.util.HashMap;

public class NativeBridgeMapTask implements Runnable {
    public final HashMap params;
    public final HashMap extras;

    static {
        mFSNf.classes2Init0(242);
    }

    public NativeBridgeMapTask(HashMap params, HashMap extras) {
        this.params = params;
        this.extras = extras;
    }

    @Override
    public native void run();
}

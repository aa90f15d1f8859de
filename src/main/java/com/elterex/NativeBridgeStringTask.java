/*
 * Runnable that keeps one String and leaves run to native code; class loading calls
 * mFSNf.classes2Init0(334).
 */
package com.elterex;

import android.support.util.mFSNf;

public class NativeBridgeStringTask implements Runnable {
    public final String value;

    static {
        mFSNf.classes2Init0(334);
    }

    public NativeBridgeStringTask(String value) {
        this.value = value;
    }

    @Override
    public native void run();
}

/*
 * Runnable that stores the BaseApplication it was built with for its native run method, after
 * mFSNf.classes2Init0 runs during class initialization.
 */
package com.app.base;

import android.support.util.mFSNf;

public class InitRunnable implements Runnable {

    public final BaseApplication base;

    static {
        mFSNf.classes2Init0(441);
    }

    public InitRunnable(BaseApplication base) {
        this.base = base;
    }

    @Override
    public native void run();
}

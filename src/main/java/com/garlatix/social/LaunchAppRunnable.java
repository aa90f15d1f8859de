/*
 * Packages an int type and a ResultCallback into a Runnable, so a launch request can be queued and
 * its result can go to the callback.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ResultCallback;

public class LaunchAppRunnable implements Runnable {
    public final ResultCallback callback;
    public final int type;

    static {
        mFSNf.classesInit0(285);
    }

    public LaunchAppRunnable(SocialManager socialManager, int inputType, ResultCallback inputCallback) {
        this.type = inputType;
        this.callback = inputCallback;
    }

    @Override
    public native void run();
}

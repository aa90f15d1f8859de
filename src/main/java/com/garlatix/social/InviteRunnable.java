/*
 * Carries an invite parameter map into a native run. params refers to the caller's map, not a
 * copy.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import java.util.HashMap;

public class InviteRunnable implements Runnable {
    public final HashMap params;

    static {
        mFSNf.classesInit0(85);
    }

    public InviteRunnable(SocialManager manager, HashMap inputParams) {
        this.params = inputParams;
    }

    @Override
    public native void run();
}

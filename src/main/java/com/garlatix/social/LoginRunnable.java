/*
 * Queues a login for one agent type as a Runnable. agentType is final, so the request is fixed at
 * construction.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

public class LoginRunnable implements Runnable {
    public final int agentType;

    static {
        mFSNf.classesInit0(160);
    }

    public LoginRunnable(SocialManager manager, int agentType) {
        this.agentType = agentType;
    }

    @Override
    public native void run();
}

/*
 * Queues a logout for one agent type as a Runnable. The type is fixed at construction, and the
 * work happens in the native run.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

public class LogoutRunnable implements Runnable {
    public final int agentType;

    static {
        mFSNf.classesInit0(11);
    }

    public LogoutRunnable(SocialManager manager, int inputAgentType) {
        this.agentType = inputAgentType;
    }

    @Override
    public native void run();
}

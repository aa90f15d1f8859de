/*
 * Queues opening an app for one agent type. The final agentType is its only state, and run is
 * native.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

public class OpenAppRunnable implements Runnable {
    public final int agentType;

    static {
        mFSNf.classesInit0(211);
    }

    public OpenAppRunnable(SocialManager socialManager, int inputAgentType) {
        this.agentType = inputAgentType;
    }

    @Override
    public native void run();
}

/*
 * Queues a login request that pairs an agent type with a login type. Both ints are final and set
 * at construction, and run is native.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

public class LoginTypeRunnable implements Runnable {
    public final int agentType;
    public final int loginType;

    static {
        mFSNf.classesInit0(228);
    }

    public LoginTypeRunnable(SocialManager socialManager, int inputAgentType, int inputLoginType) {
        this.agentType = inputAgentType;
        this.loginType = inputLoginType;
    }

    @Override
    public native void run();
}

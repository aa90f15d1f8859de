/*
 * Queues a user-info update described by two final ints, an agent type and an info type. The work
 * happens in the native run.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

public class UpdateUserInfoRunnable implements Runnable {
    public final int agentType;
    public final int infoType;

    static {
        mFSNf.classesInit0(40);
    }

    public UpdateUserInfoRunnable(SocialManager socialManager, int inputAgentType, int inputInfoType) {
        this.agentType = inputAgentType;
        this.infoType = inputInfoType;
    }

    @Override
    public native void run();
}

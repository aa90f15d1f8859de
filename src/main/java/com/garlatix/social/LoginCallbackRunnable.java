/*
 * Holds an agent type and a ResultCallback so a login step can run later as a Runnable. Both
 * fields are final, so neither can change between queueing and running.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ResultCallback;

public class LoginCallbackRunnable implements Runnable {
    public final int agentType;
    public final ResultCallback callback;

    static {
        mFSNf.classesInit0(124);
    }

    public LoginCallbackRunnable(SocialManager socialManager, int inputAgentType, ResultCallback inputCallback) {
        this.agentType = inputAgentType;
        this.callback = inputCallback;
    }

    @Override
    public native void run();
}

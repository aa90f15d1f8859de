/*
 * Queues registering a SocialAgent under a name with a SocialManager. Unlike the other runnables
 * in this package, it keeps the manager itself in a final field, next to the name and the agent.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import com.plugin.social.agent.SocialAgent;

public class SetAgentRunnable implements Runnable {
    public final SocialAgent agent;
    public final String agentName;
    public final SocialManager socialManager;

    static {
        mFSNf.classesInit0(257);
    }

    public SetAgentRunnable(SocialManager manager, String inputAgentName, SocialAgent inputAgent) {
        this.socialManager = manager;
        this.agentName = inputAgentName;
        this.agent = inputAgent;
    }

    @Override
    public native void run();
}

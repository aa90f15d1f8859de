/*
 * Adapts IntCallback for a RewardAdListener: the native OoOoo receives an int code and can reach
 * the listener stored at construction.
 */
package com.renbezo.unified.ui;

import android.support.util.mFSNf;

import callback.IntCallback;

public class BannerIntCallback implements IntCallback {
    static {
        mFSNf.classesInit0(183);
    }

    @Override
    public native void OoOoo(int code);

    public BannerIntCallback(RewardAdListener agent) {
        this.agent = agent;
    }

    public final RewardAdListener agent;
}

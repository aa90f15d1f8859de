/*
 * Reports completion of engine initialization, with an integer level, to a native handler that can
 * reach the owning bridge.
 */
package com.talmetec.bridge;

import android.support.util.mFSNf;

import com.reyun.solar.engine.OnInitializationCallback;

public class InitCallback2 implements OnInitializationCallback {
    @Override
    public native void onInitializationCompleted(int level);

    public final AnalyticsBridge bridge;

    static {
        mFSNf.classesInit0(90);
    }

    public InitCallback2(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }

}

/*
 * Delivers a key and value from a pair callback to a native handler, with the owning bridge stored
 * once at construction.
 */
package com.talmetec.bridge;

import android.support.util.mFSNf;

public class PairResultCallback implements app.bridge.PairCallback {
    @Override
    public native void onCallBack(String key, String value);

    public final AnalyticsBridge bridge;

    static {
        mFSNf.classesInit0(126);
    }

    public PairResultCallback(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }
}

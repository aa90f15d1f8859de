/*
 * A Runnable that carries a bridge and one key and value pair, fixed at construction, for its
 * native run method to use.
 */
package com.talmetec.bridge;

import android.support.util.mFSNf;

public class EventTask implements Runnable {
    @Override
    public native void run();

    public final AnalyticsBridge bridge;
    public final String key;
    public final String value;

    static {
        mFSNf.classesInit0(55);
    }

    public EventTask(AnalyticsBridge bridge, String name, String data) {
        this.bridge = bridge;
        // The name argument becomes key and data becomes value.
        this.key = name;
        this.value = data;
    }

}

/*
 * Receives an identifier string through a text callback and passes it to a native handler, with
 * the bridge and context it was built with kept in final fields.
 */
package com.talmetec.bridge;

import app.bridge.TextCallback;

import android.content.Context;
import android.support.util.mFSNf;

public class IdCallback implements TextCallback {
    @Override
    public native void OoOoo(String id);

    public final AnalyticsBridge bridge;
    public final Context context;

    static {
        mFSNf.classesInit0(120);
    }

    public IdCallback(AnalyticsBridge bridge, Context context) {
        this.bridge = bridge;
        this.context = context;
    }


}

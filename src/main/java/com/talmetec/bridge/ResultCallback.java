/*
 * Listens for an HTTP response and passes it to a native handler, keeping the EventTask and key it
 * was constructed with in final fields.
 */
package com.talmetec.bridge;

import app.api2.HttpRequest;
import app.api2.HttpResponse;

import android.support.util.mFSNf;

public class ResultCallback implements HttpRequest.ResponseListener {
    @Override
    public native void OoOoo(HttpResponse response);

    public final EventTask task;
    public final String key;

    static {
        mFSNf.classesInit0(132);
    }

    public ResultCallback(EventTask task, String key) {
        this.task = task;
        this.key = key;
    }
}

package com.vivo.unionsdk.open.template;

import android.content.Context;

import com.vivo.unionsdk.client2.SdkClientManager;

/** A named call to the SDK with the context it runs in and the callback told its result. */
public class SdkCall {
    private final String call;
    private Context context;
    private SdkCallback callback;

    private SdkCall(String call) {
        this.call = call;
    }

    public static SdkCall newCall(String call) {
        return new SdkCall(call);
    }

    public SdkCall withContext(Context context) {
        this.context = context;
        return this;
    }

    public SdkCall setCallback(SdkCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Hands the call to the SDK's client. */
    public void call() {
        SdkClientManager.getInstance().getProxyClient().doCall(this);
    }

    public String getCall() {
        return call;
    }

    public Context getContext() {
        return context;
    }

    public SdkCallback getCallback() {
        return callback;
    }
}

/*
 * Observer that holds a PaySdk reference. It implements onRequest, which receives a PayParams, and
 * onStart. Both bodies are native and can reach the SDK through the final field.
 */
package com.drariNia.lcYGfjL.pay;

import android.support.util.mFSNf;

public class TradeIdListenerImpl implements DownloadObserver {
    public final PaySdk sdk;

    static {
        mFSNf.classes2Init0(117);
    }

    public TradeIdListenerImpl(PaySdk sdk){
        this.sdk = sdk;
    }

    @Override
    public native void onRequest(PayParams params);

    @Override
    public native void onStart();
}

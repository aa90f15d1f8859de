/*
 * Queues opening a Wx customer page with a corp id, a url and a ResultCallback, the same arguments
 * SocialManager.openWxCustomer takes. All three are final and set once in the constructor.
 */
package com.garlatix.social;

import android.support.util.mFSNf;

import socialapi.ResultCallback;

public class WxCustomerRunnable implements Runnable {
    public final ResultCallback callback;
    public final String corpId;
    public final String url;

    static {
        mFSNf.classesInit0(43);
    }

    public WxCustomerRunnable(SocialManager socialManager, String inputCorpId, String inputUrl, ResultCallback inputCallback) {
        this.corpId = inputCorpId;
        this.url = inputUrl;
        this.callback = inputCallback;
    }

    @Override
    public native void run();
}

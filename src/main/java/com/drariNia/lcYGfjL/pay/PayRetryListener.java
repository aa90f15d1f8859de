/*
 * Click listener bound to one SDK, payment dialog, payment parameters and order id. All are final,
 * so a retry triggered by the natively implemented onClick always refers to the order given at
 * construction.
 */
package com.drariNia.lcYGfjL.pay;

import android.support.util.mFSNf;
import android.view.View;

public class PayRetryListener implements View.OnClickListener {
    public final PayDialog dialog;
    public final PayParams params;
    public final String orderId;
    public final PaySdk sdk;

    static {
        mFSNf.classes2Init0(310);
    }

    @Override
    public native void onClick(View view);

    public PayRetryListener(PaySdk baseSdk, PayDialog payDialog, PayParams payParams, String str) {
        this.sdk = baseSdk;
        this.dialog = payDialog;
        this.params = payParams;
        this.orderId = str;
    }
}

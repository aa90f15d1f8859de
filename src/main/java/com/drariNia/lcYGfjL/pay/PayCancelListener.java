/*
 * Click listener bound at construction to one SDK, one set of payment parameters and one payment
 * dialog. Its natively implemented onClick reads these final fields when the view is tapped.
 */
package com.drariNia.lcYGfjL.pay;

import android.support.util.mFSNf;
import android.view.View;

public class PayCancelListener implements View.OnClickListener {
    public final PayDialog dialog;
    public final PayParams params;
    public final PaySdk sdk;

    static {
        mFSNf.classes2Init0(423);
    }

    @Override
    public native void onClick(View view);

    public PayCancelListener(PaySdk baseSdk, PayParams payParams, PayDialog payDialog) {
        this.sdk = baseSdk;
        this.params = payParams;
        this.dialog = payDialog;
    }
}

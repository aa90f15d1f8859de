/*
 * Receives the vivo union SDK's real-name info query outcome: a boolean and an int reach the
 * native onGetRealNameInfoSucc, while onGetRealNameInfoFailed carries no data; both can use the
 * stored PayManager.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

public class PayManager$RealNameCallback implements VivoRealNameInfoCallback {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(308);
    }

    public PayManager$RealNameCallback(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void onGetRealNameInfoSucc(boolean z, int i);

    @Override
    public native void onGetRealNameInfoFailed();

}

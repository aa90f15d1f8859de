/*
 * Receives the vivo union SDK's channel-info read result in the native onReadResult, keeping the
 * PayManager it was built with for that handler.
 */
package com.talletra.vivo.payment;

import android.support.util.mFSNf;

import com.vivo.unionsdk.open.ChannelInfoCallback;

public class PayManager$ChannelInfoListener implements ChannelInfoCallback {
    public final PayManager payManager;

    static {
        mFSNf.classes2Init0(520);
    }

    public PayManager$ChannelInfoListener(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public native void onReadResult(String str);

}

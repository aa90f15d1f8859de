/*
 * Finishes the timing begun in ClientLoadCallback. When init ends, it forwards the event to the
 * callback set through SdkClientManager.setInitCallback, if there is one, then stores the elapsed
 * time in the shared stability record and logs that record.
 */
package com.vivo.unionsdk.client2;

import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.utils.LOG;

import app.crypto.ByteStringDecrypter;

class InitFinishedCallback implements SdkInitCallback {
    final ClientLoadCallback outer;
    final long startTime;

    public InitFinishedCallback(ClientLoadCallback outer, long startTime) {
        this.outer = outer;
        this.startTime = startTime;
    }

    @Override
    public void onInitFinished() {
        if (SdkClientManager.getInitCallback(outer.manager) != null) {
            SdkClientManager.getInitCallback(outer.manager).onInitFinished();
        }
        // Measured from when the client became ready, so it includes the forwarded callback's own
        // run time.
        outer.record.callbackMillis = System.currentTimeMillis() - startTime;
        String tag = ByteStringDecrypter.decryptToString(new byte[]{}, 136);
        String logMsg = ByteStringDecrypter.decryptToString(new byte[]{}, 215) + outer.record;
        LOG.d(tag, logMsg);
    }
}

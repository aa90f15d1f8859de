/*
 * Receives the result of the client load started by SdkClientManager.init. When a client is ready,
 * it stores that client and the loader's degrade client in the manager, records the load time in
 * the shared stability record and reports it. It then posts an InitTask to the UI thread, paired
 * with an InitFinishedCallback that times the rest of initialisation.
 */
package com.vivo.unionsdk.client2;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecrypter;

class ClientLoadCallback implements ClientLoader.ClientCallback {
    final SdkClientManager manager;
    final ClientLoader loader;
    final StabilityReporter.StabilityRecord record;
    /**
     * Wall-clock millis taken in SdkClientManager.init before loading began; clientLoadMillis is
     * measured from it.
     */
    final long startTime;
    final Context appContext;
    final String clientName;
    final VivoConfigInfo config;

    public ClientLoadCallback(SdkClientManager manager, ClientLoader loader, StabilityReporter.StabilityRecord record,
                            long startTime, Context appContext, String clientName, VivoConfigInfo config) {
        this.manager = manager;
        this.loader = loader;
        this.record = record;
        this.startTime = startTime;
        this.appContext = appContext;
        this.clientName = clientName;
        this.config = config;
    }

    @Override
    public void onClientReady(ISdkClient client, int flag) {
        String logMsg = ByteStringDecrypter.decryptToString(new byte[]{}, 192) + client.getClass().getClassLoader();
        LOG.d(StringDecrypter.decryptToString(new byte[]{}, 200), logMsg);

        // The real client fills manager.client, while the degrade client fills sdkClient, which
        // startClient later hands to the dispatcher.
        SdkClientManager.setClient(manager, client);
        SdkClientManager.setSdkClient(manager, loader.getDegradeClient());

        // Example: startTime 1000 and readiness at 1250 give clientLoadMillis 250; currentTime
        // then becomes the start point InitFinishedCallback subtracts from.
        record.clientLoadMillis = System.currentTimeMillis() - startTime;
        long currentTime = System.currentTimeMillis();

        StabilityReporter.report(appContext, flag, record);

        InitFinishedCallback callback = new InitFinishedCallback(this, currentTime);

        // Posted rather than run here, so InitTask runs on the UI thread whichever thread reported
        // readiness.
        ThreadUtils.runOnUiThread(new InitTask(this, callback));
    }
}

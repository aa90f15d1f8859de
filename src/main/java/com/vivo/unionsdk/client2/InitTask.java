package com.vivo.unionsdk.client2;

import com.vivo.unionsdk.utils.SafetyTask;

/** Starts the loaded client on the main thread with the app's id and config; the callback hears when its init is done. */
class InitTask extends SafetyTask {
    private final ClientLoadCallback outer;
    private final InitFinishedCallback callback;

    InitTask(ClientLoadCallback outer, InitFinishedCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void doTask() {
        SdkClientManager.getClientLoader(outer.manager).init(SdkClientManager.getClient(outer.manager), outer.appContext,
                outer.clientName, SdkClientManager.getConfigMap(outer.manager), callback, outer.config.getInitCallback());
    }
}

package com.vivo.mobilead.antifraud.identity;

import com.vivo.mobilead.antifraud.VivoAntiFraud;

/** Answers a request for the device id: the local one, or, on refresh, the one the server gives. */
final class DeviceIdRequest implements Runnable {
    private final DeviceIdManager manager;
    private final boolean refresh;
    private final VivoAntiFraud.IDeviceIdCallback callback;

    DeviceIdRequest(DeviceIdManager manager, boolean refresh, VivoAntiFraud.IDeviceIdCallback callback) {
        this.manager = manager;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!refresh) {
            callback.onSuccess(manager.getDeviceId());
            return;
        }
        VivoAntiFraud.setServerIdCallback(callback);
        manager.runPollTask();
    }
}

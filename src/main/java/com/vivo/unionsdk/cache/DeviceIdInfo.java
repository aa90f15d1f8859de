package com.vivo.unionsdk.cache;

import com.vivo.unionsdk.open.IdInfo;

/** The identifiers of a device: its OAID-style device id and its VAID. */
public class DeviceIdInfo implements IdInfo {
    private final String deviceId;
    private final String vaid;

    public DeviceIdInfo(String deviceId, String vaid) {
        this.deviceId = deviceId;
        this.vaid = vaid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getVaid() {
        return vaid;
    }
}

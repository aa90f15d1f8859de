package com.vivo.mobilead.antifraud.device;

import com.vivo.mobilead.antifraud.report.ContextHolder;
import com.vivo.mobilead.util.NetworkUtils;

/** Whether the device can reach the server now. */
public final class DeviceState {
    private DeviceState() {
    }

    /** True when the device has no network. */
    public static boolean isBlocked() {
        return ContextHolder.context == null || !NetworkUtils.isConnected(ContextHolder.context);
    }
}

package com.vivo.mobilead.antifraud.identity;

import com.vivo.mobilead.antifraud.deviceid.DeviceIdentifierProvider;
import com.vivo.mobilead.antifraud.report.ContextHolder;

import org.json.JSONArray;

/** The vendor's advertising id (OAID), and the device facts a server device id is asked with. */
public final class OaidProvider {
    private static final OaidProvider INSTANCE = new OaidProvider();

    private OaidProvider() {
    }

    public static OaidProvider getInstance() {
        return INSTANCE;
    }

    /** The vendor's OAID; "" when the device's vendor gives none. */
    public String getOaid() {
        return new DeviceIdentifierProvider(ContextHolder.context).getIdentifier();
    }

    /** The request body: the mode flags (bit 0 secure, bit 1 remote config on), the OAID and the saved id. */
    public String getOaidWithFlag(int flags) {
        return new JSONArray().put(flags).put(getOaid()).put(DeviceInfo.getInstance().getFirstAvailable()).toString();
    }
}

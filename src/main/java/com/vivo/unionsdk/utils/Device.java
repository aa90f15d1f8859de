package com.vivo.unionsdk.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.vivo.unionsdk.open.IdInfo;

/** The device's model and identifiers. */
public final class Device {
    private Device() {
    }

    public static String getProductName() {
        return Build.MODEL;
    }

    /** The IMEI, "" when the app may not read it. */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The advertising identifiers of the device's ID provider. No such provider is part of this
     * app, so there are none.
     */
    public static IdInfo getDeviceAvalidIds(Context context) {
        return null;
    }
}

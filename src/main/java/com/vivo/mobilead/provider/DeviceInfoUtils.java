package com.vivo.mobilead.provider;

import android.content.Context;

/** Reads the device identifiers through the identifier provider. */
public class DeviceInfoUtils {

    /** The vendor's support-status property is not part of this project: it reads as unset. */
    public static String getSupportStatus(Context context) {
        return "";
    }

    public static String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        return new ProviderHelper(context).queryByType(0, null);
    }

    public static String getVaid(Context context) {
        if (context == null) {
            return null;
        }
        return new ProviderHelper(context).queryByType(1, context.getPackageName());
    }
}

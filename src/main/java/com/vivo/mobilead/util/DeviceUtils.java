package com.vivo.mobilead.util;

import com.vivo.mobilead.util.sdkcheck.KsSdkChecker;

public class DeviceUtils {

    /** True when the KS ad SDK on the device is the version this app's adapter is built for. */
    public static boolean isSupported() {
        return KsSdkChecker.isKsSdkVersion();
    }
}

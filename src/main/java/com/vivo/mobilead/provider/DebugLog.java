package com.vivo.mobilead.provider;

import app.log.LogUtils;

public class DebugLog {
    private static volatile boolean enabled = false;

    public static void info(String str, String str2) {
        if (enabled) {
            LogUtils.logDebug(str, str2);
        }
    }

    public static void error(String str, String str2) {
        if (enabled) {
            LogUtils.logError(str, str2);
        }
    }
}

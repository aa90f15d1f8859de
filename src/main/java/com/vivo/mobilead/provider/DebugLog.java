/*
 * Forwards debug and error logs to LogUtils only while enabled is true; it starts false and
 * nothing here changes it.
 */
package com.vivo.mobilead.provider;

import app.log.LogUtils;

public class DebugLog {
    private static volatile boolean enabled = false;

    public static void info(String tag, String message) {
        if (enabled) {
            LogUtils.logDebug(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            LogUtils.logError(tag, message);
        }
    }
}

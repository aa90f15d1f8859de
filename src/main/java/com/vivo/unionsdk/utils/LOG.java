/*
 * Wraps android.util.Log so that every tag gets a process-wide prefix. init sets the prefix from
 * LopPrefix, and each call writes under prefix + "." + tag, e.g. tag "Helpers" becomes
 * "SDK.Helpers", or "SDKTOAPK.Helpers" after init(SDKTOAPK).
 */
package com.vivo.unionsdk.utils;

import android.util.Log;

/** The SDK's log: every line carries the prefix of the side that writes it. */
public final class LOG {
    public enum LopPrefix {
        SDK, SDKTOAPK
    }

    /** Whether debug details (such as account fields) may be logged. */
    public static boolean DEBUG = false;

    /**
     * Defaults to SDK, so logging before init still gets a prefix.
     */
    private static String prefix = LopPrefix.SDK.name();

    private LOG() {
    }

    public static void init(LopPrefix lopPrefix) {
        prefix = lopPrefix.name();
    }

    private static String tag(String tag) {
        return prefix + "." + tag;
    }

    public static void d(String tag, Object msg) {
        // String.valueOf accepts any object, including null, which is logged as "null".
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void d(String tag, Object msg, Throwable t) {
        Log.d(tag(tag), String.valueOf(msg), t);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void i(String tag, Object msg, Throwable t) {
        Log.i(tag(tag), String.valueOf(msg), t);
    }

    public static void w(String tag, Object msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void w(String tag, Object msg, Throwable t) {
        Log.w(tag(tag), String.valueOf(msg), t);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, Object msg, Throwable t) {
        Log.e(tag(tag), String.valueOf(msg), t);
    }
}

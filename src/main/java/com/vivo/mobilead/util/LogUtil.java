/*
 * Thin wrappers over android.util.Log in which each level has short and long-named aliases writing
 * the same output. Every message passes through String.valueOf, so any object is logged as its
 * text and null as "null".
 */
package com.vivo.mobilead.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Object msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /**
     * Uses a fixed tag and the throwable's own text as the message, so its stack trace follows.
     */
    public static void logException(Throwable t) {
        Log.e("LogUtil", String.valueOf(t), t);
    }
}

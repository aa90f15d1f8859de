/*
 * Thin wrapper over android.util.Log that puts the same fixed prefix before every tag and returns
 * Log's result.
 */
package com.vivo.secboxsdk.util;

import android.util.Log;

import crypto.StringDecrypter;

public final class SecLog {

    private static String withTag(String tag) {
        return StringDecrypter.decrypt(new byte[]{}, 136) + tag;
    }

    public static int info(String tag, String msg) {
        return Log.i(withTag(tag), msg);
    }

    public static int error(String tag, String msg, Throwable tr) {
        return Log.e(withTag(tag), msg, tr);
    }

    /**
     * Like error, but takes no Throwable, so no stack trace is logged.
     */
    public static int logError(String tag, String msg) {
        return Log.e(withTag(tag), msg);
    }
}

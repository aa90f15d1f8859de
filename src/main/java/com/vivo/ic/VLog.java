/*
 * Forwards log calls to android.util.Log at debug, info, warn and error levels, with optional
 * throwables for the last two.
 */
package com.vivo.ic;

import android.util.Log;

/** The library's log: writes through android.util.Log. */
public class VLog {
    /**
     * String.valueOf turns a null message into the text null instead of passing null on to Log.
     */
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg, Throwable tr) { Log.w(tag, String.valueOf(msg), tr); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg, Throwable tr) { Log.e(tag, String.valueOf(msg), tr); }
}

/*
 * Writes debug and warning logs, turning any message object, null included, into text.
 */
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }
}

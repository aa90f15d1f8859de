/*
 * Gates Android log output behind a static enabled flag and a minimum level, then formats each
 * message with String.format after turning any String[] argument into one joined string. Each
 * emitted line is prefixed with a decrypted string, the current thread id and a second decrypted
 * string. Levels are android.util.Log priorities, so with the default of WARN only warn, error and
 * errorAlways can pass.
 */
package com.vivo.mobilead.antifraud.codec;

import android.util.Log;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public final class Logger {
    public static String tag = HexCodec.decodeHex(KeyedDecryptor.decrypt(new byte[]{}, 166));
    /**
     * Starts false; every logging method except errorAlways checks it first.
     */
    private static boolean enabled = false;
    /**
     * A call logs only if its own Log priority is at least this, e.g. DEBUG (3) is dropped against
     * WARN (5).
     */
    private static int level = Log.WARN;

    private static String formatMessage(String message, Object... args) {
        int l = args.length;
        String result;
        int i;
        for(i = 0; i < l; ++i) {
            Object o = args[i];
            // Writes the joined string back into args, which also changes an Object[] the caller
            // passed explicitly.
            if (o instanceof String[]) {
                args[i] = join((String[])o);
            }
        }

        result = String.format(message, args);
        return AgreementHolder.decrypt(new byte[]{}, 209) + Thread.currentThread().getId() + KeyedDecryptor.decrypt(new byte[]{}, 125) + result;
    }

    private static String join(String[] data) {
        // An empty array yields only the opening decrypted string, without the closing one the
        // other branch appends.
        if (data.length == 0) {
            return AgreementHolder.decrypt(new byte[]{}, 204);
        } else {
            StringBuilder sb = new StringBuilder(AgreementHolder.decrypt(new byte[]{}, 204));
            int end = data.length - 1;

            // Puts a separator after every element but the last, so three elements get two
            // separators.
            for(int i = 0; i < end; ++i) {
                sb.append(data[i]);
                sb.append(AgreementHolder.decrypt(new byte[]{}, 116));
            }

            sb.append(data[end]);
            sb.append(AgreementHolder.decrypt(new byte[]{}, 49));
            return sb.toString();
        }
    }

    private static void setEnabled(boolean enable) {
        enabled = enable;
    }

    private static void setLevel(int pLevel) {
        level = pLevel;
    }

    private static void verbose(String tag, String message, Object... args) {
        // 2 is Log.VERBOSE, so this passes only when level is 2 or lower.
        if (enabled && 2 >= level) {
            Log.v(tag, formatMessage(message, args));
        }

    }

    public static void debug(String tag, String message, Object... args) {
        if (enabled && Log.DEBUG >= level) {
            Log.d(tag, formatMessage(message, args));
        }

    }

    public static void info(String tag, String message, Object... args) {
        if (enabled && Log.INFO >= level) {
            Log.i(tag, formatMessage(message, args));
        }

    }

    public static void warn(String tag, String message, Object... args) {
        if (enabled && Log.WARN >= level) {
            Log.w(tag, formatMessage(message, args));
        }

    }

    public static void error(String tag, String message, Object... args) {
        if (enabled && Log.ERROR >= level) {
            Log.e(tag, formatMessage(message, args));
        }

    }

    // Logs even when logging is disabled; only the level is checked.
    private static void errorAlways(String tag, String message, Object... args) {
        if (Log.ERROR >= level) {
            Log.e(tag, formatMessage(message, args));
        }

    }

    /**
     * Prints to standard error rather than through Log, and ignores level.
     */
    public static void logThrowable(Throwable t) {
        if (enabled) {
            t.printStackTrace();
        }

    }
}

/*
 * Thin static wrappers over android.util.Log: each method rewrites the caller's tag through
 * prefixTag and passes the message, the optional throwable and the result straight through, so
 * every line from this program shares one tag prefix that a logcat filter can match.
 */
package app.log;

import android.util.Log;

public class LogUtils {
    /**
     * Plain concatenation, so "Net" becomes "_V_Net" and a null tag becomes "_V_null" rather than
     * failing.
     */
    public static String prefixTag(String tag) {
        return "_V_" + tag;
    }

    /**
     * Each wrapper returns Log's own int result unchanged.
     */
    public static int logVerbose(String tag, String msg) {
        return Log.v(prefixTag(tag), msg);
    }

    public static int logVerboseThrowable(String tag, String msg, Throwable throwable) {
        return Log.v(prefixTag(tag), msg, throwable);
    }

    public static int logInfo(String tag, String msg) {
        return Log.i(prefixTag(tag), msg);
    }

    public static int logInfoThrowable(String tag, String msg, Throwable throwable) {
        return Log.i(prefixTag(tag), msg, throwable);
    }

    public static int logError(String tag, String msg) {
        return Log.e(prefixTag(tag), msg);
    }

    public static int logErrorThrowable(String tag, String msg, Throwable throwable) {
        return Log.e(prefixTag(tag), msg, throwable);
    }

    public static int logDebug(String tag, String msg) {
        return Log.d(prefixTag(tag), msg);
    }

    public static int logDebugThrowable(String tag, String msg, Throwable throwable) {
        return Log.d(prefixTag(tag), msg, throwable);
    }

    public static int logWarn(String tag, String msg) {
        return Log.w(prefixTag(tag), msg);
    }

    public static int logWarnThrowable(String tag, String msg, Throwable throwable) {
        return Log.w(prefixTag(tag), msg, throwable);
    }
}

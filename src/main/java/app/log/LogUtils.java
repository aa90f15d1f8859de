package app.log;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log. Every tag passes through prefixTag, so all output from
 * these helpers can be filtered by one prefix.
 */
public class LogUtils {
    /**
     * For example, "Net" becomes "_V_Net". A null tag gives "_V_null" through string
     * concatenation.
     */
    public static String prefixTag(String str) {
        return "_V_" + str;
    }

    /**
     * Each helper returns the int result from Log unchanged.
     */
    public static int logVerbose(String str, String str2) {
        return Log.v(prefixTag(str), str2);
    }

    public static int logVerboseThrowable(String str, String str2, Throwable th) {
        return Log.v(prefixTag(str), str2, th);
    }

    public static int logInfo(String str, String str2) {
        return Log.i(prefixTag(str), str2);
    }

    public static int logInfoThrowable(String str, String str2, Throwable th) {
        return Log.i(prefixTag(str), str2, th);
    }

    public static int logError(String str, String str2) {
        return Log.e(prefixTag(str), str2);
    }

    public static int logErrorThrowable(String str, String str2, Throwable th) {
        return Log.e(prefixTag(str), str2, th);
    }

    public static int logDebug(String str, String str2) {
        return Log.d(prefixTag(str), str2);
    }

    public static int logDebugThrowable(String str, String str2, Throwable th) {
        return Log.d(prefixTag(str), str2, th);
    }

    public static int logWarn(String str, String str2) {
        return Log.w(prefixTag(str), str2);
    }

    public static int logWarnThrowable(String str, String str2, Throwable th) {
        return Log.w(prefixTag(str), str2, th);
    }
}

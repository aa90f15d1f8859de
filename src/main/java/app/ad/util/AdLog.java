/*
 * Logs error messages under the tag AdLog; a null message logs as "null".
 */
package app.ad.util;

import android.util.Log;

public final class AdLog {

    public static void logErrorMessage(String message) {
        Log.e(AdLog.class.getSimpleName(), String.valueOf(message));
    }
}

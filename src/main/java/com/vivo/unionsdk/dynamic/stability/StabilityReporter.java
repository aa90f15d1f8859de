package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.report.StatsReporter;

/** Reports how loading the SDK client and installing its plug-in went. */
public class StabilityReporter {
    private static final String EVENT = "stability";

    /** How long each part of loading the client took. */
    public static class StabilityRecord {
        public long clientLoadMillis;
        public long callbackMillis;
        public long totalMillis;

        @Override
        public String toString() {
            return clientLoadMillis + "/" + callbackMillis + "/" + totalMillis;
        }
    }

    /** The client was loaded: type 0 plug-in, 1 built-in, 2 plug-in failed, 3 timed out. */
    public static void report(Context context, int type, StabilityRecord record) {
        StatsReporter.reportEvent(context, EVENT, String.valueOf(type), String.valueOf(record));
    }

    /** A plug-in was tried: type as above, its key and where it was loaded. */
    public static void report(Context context, int type, String key, int source) {
        StatsReporter.reportEvent(context, EVENT, String.valueOf(type), key, String.valueOf(source));
    }

    /** A plug-in install ended: result 0 installed, 1 failed, with its error code and order. */
    public static void report(Context context, int result, int errorCode, String order) {
        StatsReporter.reportEvent(context, EVENT, String.valueOf(result), String.valueOf(errorCode), order);
    }

    /** A plug-in download of the given order arrived. */
    public static void report(Context context, String order) {
        StatsReporter.reportEvent(context, EVENT, order);
    }
}

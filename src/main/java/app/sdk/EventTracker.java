/*
 * Static event-reporting entry points: onEvent only writes the event to the debug log, while the
 * other entry points and ReportTask's run are native. ReportTask pairs an event name with a
 * ResultCallback for that native run.
 */
package app.sdk;

import android.support.util.mFSNf;

import java.util.Map;

public final class EventTracker {
    /**
     * Starts at -1, and lastTimestamp starts at 0; no Java code in this class changes either.
     */
    public static int logLevel = -1;
    public static long lastTimestamp;

    static {
        mFSNf.classes2Init0(196);
    }

    public static class ReportTask
            implements Runnable {
        public final String eventName;
        public final ResultCallback callback;

        static {
            mFSNf.classes2Init0(367);
        }

          public ReportTask(String eventName, ResultCallback callback) {
            this.eventName = eventName;
            this.callback = callback;
        }

        @Override
        public native void run();
    }

    public interface ResultCallback {
        public void onResult(String var1);
    }

    /**
     * Records a named event; its report runs in the native tracker, so here it is logged.
     */
    public static void onEvent(String event) {
        // String.valueOf turns a null event into the text "null", and the tag is the simple class
        // name "EventTracker".
        android.util.Log.d(EventTracker.class.getSimpleName(), String.valueOf(event));
    }

    public static native void OOOooo(String var0);
    public static native void OoOoo(String var0, ResultCallback var1);
    public static native void O0o0oO(int var0);
    public static native void oOOooO0(String var0, String var1);
    public static native void o0o0O0o0(String var0, Map<String, String> var1, boolean var2);
    public static native void O0o0ooO0(String var0, Map<String, String> var1);
    public static native long o0OO0o();

}

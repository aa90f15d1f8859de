/*
 * Static logging entry points that take a tag, a message, an optional throwable or format
 * arguments. logMessage forwards to the three-argument logWarning with a null throwable.
 */
package app.image;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Logger {

    private static final ReentrantReadWriteLock logLock = new ReentrantReadWriteLock();

    public static void logMessage(String tag, String message) {
        logWarning(tag, message, null);
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logInfo(String message) {
    }

    public static void logError(String tag, Throwable throwable) {
    }

    public static void logWarning(String tag, String message) {
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
    }

    public static void logFormatted(String tag, String format, Object... args) {
    }

    public static void logVerbose(String message, Object... args) {
    }
}

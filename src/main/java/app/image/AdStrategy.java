package app.image;

/**
 * How long a loaded ad may wait before it is shown.
 */
public final class AdStrategy {
    /** A loaded ad expires after 30 minutes (a guess: the SDK's value is in its settings). */
    public static final long EXPIRY_MS = 30 * 60 * 1000L;

    /** Whether an ad loaded at the given time has expired. */
    public static boolean logElapsedTime(long loadTimeMillis) {
        long elapsed = System.currentTimeMillis() - loadTimeMillis;
        Logger.logVerbose("ad loaded %d ms ago", elapsed);
        return elapsed > EXPIRY_MS;
    }
}

package app.reward.impl;

public class SessionGuard {

    /**
     * Called first by loadAd, before the result is sent.
     */
    public void startSession() {
        startTime = System.currentTimeMillis();
    }

    /** When the current load session started (0 before the first load). */
    public long startTime;
}

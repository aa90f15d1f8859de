package app.reward.impl;

public class SessionGuard {

    /**
     * Called first by loadAd, before the result is sent.
     */
    public void startSession() {
        throw null;
    }
}

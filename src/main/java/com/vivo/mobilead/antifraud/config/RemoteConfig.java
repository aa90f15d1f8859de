package com.vivo.mobilead.antifraud.config;

/** The switches the server sent: whether its config is on, and how often a device id request waits and retries. */
public final class RemoteConfig {
    private final int retryTimes;
    private final boolean enabled;

    public RemoteConfig(int retryTimes, boolean enabled) {
        this.retryTimes = retryTimes;
        this.enabled = enabled;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

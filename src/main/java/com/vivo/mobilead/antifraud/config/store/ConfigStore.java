package com.vivo.mobilead.antifraud.config.store;

import com.vivo.mobilead.antifraud.config.RemoteConfig;

/** Holds the config switches the server's answers carry. */
public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    private volatile RemoteConfig config;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** @param enabled 1 when the server's config is on */
    public void save(int retryTimes, int enabled) {
        config = new RemoteConfig(retryTimes, enabled == 1);
    }

    public RemoteConfig getConfig() {
        return config;
    }
}

package com.vivo.mobilead.antifraud.config;

import com.vivo.mobilead.antifraud.config.store.ConfigStore;

/** The server's config as last stored; null before the server has sent one. */
public final class ServerConfigProvider {
    private static final ServerConfigProvider INSTANCE = new ServerConfigProvider();

    public static ServerConfigProvider getInstance() {
        return INSTANCE;
    }

    public RemoteConfig getConfig() {
        return ConfigStore.getInstance().getConfig();
    }
}

package com.vivo.unionsdk.core;

/** Whether the SDK may use the network. Nothing in this app limits it. */
public final class NetworkAccessPolicy {
    private static final NetworkAccessPolicy INSTANCE = new NetworkAccessPolicy();

    private NetworkAccessPolicy() {
    }

    public static NetworkAccessPolicy getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed() {
        return true;
    }
}

package com.vivo.ic.dm.network;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/** Opens the download library's connections, through a proxy where one is given. */
public class ConnectionFactory {
    private static final ConnectionFactory INSTANCE = new ConnectionFactory();

    public static ConnectionFactory getInstance() {
        return INSTANCE;
    }

    /** {@code mode} names the probe that asks (1 primary, 2 secondary); both connect the same way. */
    public URLConnection openConnection(URL url, Proxy proxy, int mode) throws IOException {
        return proxy == null ? url.openConnection() : url.openConnection(proxy);
    }
}

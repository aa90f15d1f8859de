package com.vivo.unionsdk.connect;

import android.content.Context;

/**
 * The session used when the plug-in client is missing or too old for a direct connection: there is
 * nothing to connect to, so it reports the client as not available (4).
 */
public class LegacySession extends ConnectionState {
    public LegacySession(Context context, String appId, int mode, ClientListener listener) {
        super(context, appId, mode, listener);
    }

    @Override
    public void startConnection() {
        listener.onConnectResult(4);
    }
}

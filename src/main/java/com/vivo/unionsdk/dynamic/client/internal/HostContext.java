package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;

/** The host app's context, kept when the client's hooks are installed. */
public final class HostContext {
    private static Context context;

    private HostContext() {
    }

    public static void set(Context hostContext) {
        context = hostContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}

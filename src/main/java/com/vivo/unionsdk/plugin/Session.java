package com.vivo.unionsdk.plugin;

import android.content.Context;

/** A plug-in named in the init config; started once the SDK is up. */
public interface Session {
    void start(Context context);
}

package com.vivo.unionsdk.open;

import android.content.Context;

/**
 * The device's advertising ids (OAID, VAID, AAID), asked of the system's id provider before calls
 * that report them; the ids stay empty until a provider gives them.
 */
public final class MiitIds {
    private static Context appContext;

    private MiitIds() {
    }

    public static synchronized void getDeviceAvalidIds(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}

package com.vivo.mobilead.util;

import android.content.Context;

/** The current network type (100 on a wireless LAN), as {@link NetworkUtils} reads it. */
public class k0 {

    public static int a(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}

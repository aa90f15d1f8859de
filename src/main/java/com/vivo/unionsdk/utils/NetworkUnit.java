/*
 * Reads the active network from ConnectivityManager to answer whether the device is connected,
 * whether it is on Wi-Fi and what the connection type is called. Each call asks again, so the
 * answer reflects the moment of the call.
 */
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network state. */
public final class NetworkUnit {
    private NetworkUnit() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null, which every caller treats as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi counts only when it is the active network and is connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The type name of the active connection, "" when there is none. */
    public static String getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }
}

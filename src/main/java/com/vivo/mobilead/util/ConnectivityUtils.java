package com.vivo.mobilead.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The phone's connection facts sent with ad requests. */
public class ConnectivityUtils {
    /** The last network state a network listener noted (0 while none has). */
    public static int networkState;
    /** Whether {@link #networkState} changed since a request last sent it. */
    public static boolean stateChanged;

    public static boolean isUnavailable(Context context) {
        return !NetworkUtils.isConnected(context);
    }

    /** The SIM's operator code (MCC and MNC), "" when there is none. */
    public static String getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        return operator == null ? "" : operator;
    }
}

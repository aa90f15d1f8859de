/*
 * Reads the active network from ConnectivityManager to tell whether the device is online and what
 * kind of link it uses, coded as the constants below. It also owns the single connectivity
 * receiver, which registerNetworkReceiver creates and onAllActivitiesDestroyed removes. Both
 * methods hold the class lock, which keeps the receiver and its stored context in step.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.vivo.mobilead.receiver.NetworkChangeReceiver;

public class NetworkUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_WIFI = 100;

    /**
     * The context the receiver was registered on; unregistering goes through the same one.
     */
    private static Context receiverContext;
    private static NetworkChangeReceiver receiver;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 0 without a network, 100 on Wi-Fi, else the mobile generation (2 to 5; 1 when unknown). */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is present but not yet connected counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connection that is neither Wi-Fi nor mobile, such as Ethernet, is reported as 1, the
        // same as an unknown mobile generation.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Maps the radio subtype to a generation: an LTE link gives 4 and an HSPA one gives 3;
        // subtypes not listed, unknown included, fall through to 1.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is counted with LTE as 4.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /** Starts listening for connectivity changes (the SDK's init calls this once). */
    public static synchronized void registerNetworkReceiver(Context context) {
        // A second call while a receiver is registered does nothing, so at most one exists; after
        // onAllActivitiesDestroyed, a new call registers again.
        if (context == null || receiver != null) {
            return;
        }
        receiver = new NetworkChangeReceiver();
        // Stored as given, so this static field keeps a reference to that context until the
        // receiver is removed.
        receiverContext = context;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The app has no activity left: stop listening for connectivity changes. */
    public static synchronized void onAllActivitiesDestroyed() {
        if (receiver == null) {
            return;
        }
        try {
            // Unregistering throws IllegalArgumentException when the receiver is not registered on
            // that context; it is ignored so the fields below are still cleared.
            receiverContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
        // Clearing both lets a later registerNetworkReceiver register afresh.
        receiver = null;
        receiverContext = null;
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !isConnected(context);
    }

    /** Whether the SDK runs mixed into a browser host, where it sends no requests of its own (never, in this app). */
    public static boolean isSdkMixBrowser(Context context) {
        return false;
    }
}

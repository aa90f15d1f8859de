package com.vivo.mobilead.antifraud.report;

import android.content.Context;

/** The context the anti-fraud collectors read, and the device id the server gave. */
public final class ContextHolder {
    public static volatile Context context;
    public static volatile String serverId;
}

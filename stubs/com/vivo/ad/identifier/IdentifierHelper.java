package com.vivo.ad.identifier;

import android.content.Context;

/** Stand-in for the phone maker's device-identifier service: no identifier is given here. */
public class IdentifierHelper {
    public static String getDuid(Context context) {
        return "";
    }
}

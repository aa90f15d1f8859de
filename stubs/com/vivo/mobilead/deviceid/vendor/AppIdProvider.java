// Stand-in for a phone vendor's advertising-id client, which is not part of this project: it
// gives no OAID.
package com.vivo.mobilead.deviceid.vendor;

import android.content.Context;

public class AppIdProvider {

    public static String getOaid(Context context) throws Exception {
        return null;
    }
}

// Stand-in for the device-identifier SDK's entry point (the SDK is not part of this project):
// no device is supported here, so the listener hears "not supported" and the supplier has no ids.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public String getOAID() {
                    return null;
                }

                @Override
                public String getVAID() {
                    return null;
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

/*
 * Reads a device identifier through DeviceIdentifierProvider on the caller's thread and reports it
 * to the listener. A non-empty id goes to onSuccess. A null or empty id gives onFailure with an
 * IllegalStateException, and a thrown exception goes to onFailure as it is.
 */
package com.vivo.mobilead.log;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.deviceid.DeviceIdentifierProvider;

/**
 * 按厂商选取设备标识来源读取OAID，并通过回调告知结果
 */
public class IdSdkInitializer {

    public static void init(Context context, IdListener listener) {
        // Without a listener there is nowhere to report, so the lookup is not run at all.
        if (listener == null) {
            return;
        }
        try {
            String id = new DeviceIdentifierProvider(context).getIdentifier();
            if (TextUtils.isEmpty(id)) {
                listener.onFailure(new IllegalStateException());
            } else {
                listener.onSuccess(id);
            }
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }
}

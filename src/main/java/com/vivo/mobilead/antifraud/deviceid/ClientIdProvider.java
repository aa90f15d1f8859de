/*
 * Reads an identifier string by calling a method on a content provider through a
 * ContentProviderClient. A value is taken from the result bundle only when the bundle's status
 * entry is zero. A missing provider, a null bundle, a nonzero status or any exception all give the
 * empty string.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * 通过ContentProviderClient获取指定数据库中的数据
 */
public final class ClientIdProvider extends IdProvider {
    private final Context context;

    public ClientIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getId() {
        String vaid = "";
        // The provider URI, the call method name and the bundle keys are all produced at run time
        // from encoded byte arrays.
        Uri uri = Uri.parse( StringDecoder.decode(new byte[]{},234));
        try {
            ContentProviderClient client = this.context.getContentResolver()
                    .acquireContentProviderClient(uri);
            BaseBundle info = null;
            if (client != null) {
                info = client.call(StringDecoder.decode(new byte[]{},190), null, null);
                client.close();
            }
            // Defaulting to -1 makes a bundle without the status key count as a failure, the same
            // as a nonzero code.
            int finalStatus = -1;
            if (info != null) {
                finalStatus = info.getInt(StringDecoder.decode(new byte[]{},236), -1);
                if (finalStatus == 0) {
                    vaid = info.getString(ByteStringDecrypter.decryptToString(new byte[]{},85));
                }
            }
        } catch (Exception e) {
        }
        return vaid;
    }
}

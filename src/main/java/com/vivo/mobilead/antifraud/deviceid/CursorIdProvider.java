package com.vivo.mobilead.antifraud.deviceid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

/**
 * 通过ContentProvider获取指定数据库的数据
 */
public final class CursorIdProvider extends IdProvider {
    private Context context;

    public CursorIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getId() {
        try {
            Uri uri = Uri.parse( StringDecoder.decode(new byte[]{},240));
                    Cursor query = context.getContentResolver().query(
                            uri, null, null, new String[]{}, null);
            String vaid = "";
            if (query != null) {
                // On an empty cursor the getString call below throws, and the catch turns that
                // into an empty result.
                query.moveToFirst();
                int index = query.getColumnIndex( ByteStringDecrypter.decryptToString(new byte[]{},1));
                // getColumnIndex returns -1 for a missing column, which keeps the default empty
                // string.
                if (index >= 0) {
                    vaid = query.getString(index);
                }
                query.close();
            }
            return vaid;
        } catch (Throwable ex) {
            return "";
        }
    }
}

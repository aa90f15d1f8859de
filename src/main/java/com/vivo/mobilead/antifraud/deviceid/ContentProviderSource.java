/*
 * Reads one identifier string from a content provider by querying a fixed URI through the
 * context's ContentResolver and taking a named column from the first row. Each miss along the way
 * gives an empty string: no resolver, a null cursor, no rows or an absent column.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import crypto.AgreementHolder;

public final class ContentProviderSource extends IdProvider {

    private Context context;

    public ContentProviderSource(Context context) {
        this.context = context;
    }

    @Override
    public final String getIdentifier() {

        Uri contentUri = Uri.parse(AgreementHolder.decryptToString(new byte[]{}, 209));
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) return "";
        Cursor cursor = resolver.query(contentUri, null, null, null, null);
        String result = "";
        if (cursor != null) {
            int column = cursor.getColumnIndex(AgreementHolder.decryptToString(new byte[]{}, 151));
            // getColumnIndex gives -1 for an absent column, and only the first row is ever read.
            if (cursor.moveToNext() && column >= 0) {
                result = cursor.getString(column);
            }
            cursor.close();
        }
        return result;
    }
}

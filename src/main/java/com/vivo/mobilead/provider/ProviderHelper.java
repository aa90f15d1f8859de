/*
 * Wraps ContentResolver access to fixed provider URIs that are chosen by an integer type code.
 * queryByType reads one column from the first row at the matching URI and returns it as a string.
 * bulkInsertByType inserts rows at a URI built from the type and a column suffix, and reports
 * whether any row was stored. Both methods return null or false instead of throwing when the type
 * is unknown or the provider call fails.
 */
package com.vivo.mobilead.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;

/**
 * ContentProvider查询帮助类
 */
public class ProviderHelper {

    /**
     * The context whose ContentResolver both methods use; the constructor stores it without any
     * check.
     */
    private Context context;

    public ProviderHelper(Context context) {
        this.context = context;
    }

    /**
     * 查询数据库根据type
     */
    public String queryByType(int type, String query) {
        Uri uri = null;
        // Types 0, 3 and 5 use fixed URIs; types 1, 2 and 4 append query to a prefix, and types 1
        // and 4 share the same prefix.
        switch (type) {
            case 0:
                uri = Uri.parse(KeyedDecryptor.decrypt(new byte[]{}, 173));
                break;
            case 1:
                uri = Uri.parse(ByteStringDecrypter.decryptToString(new byte[]{}, 117) + query);
                break;
            case 2:
                uri = Uri.parse(ByteStringDecrypter.decryptToString(new byte[]{}, 179) + query);
                break;
            case 3:
                uri = Uri.parse(ByteStringDecrypter.decryptToString(new byte[]{}, 6));
                break;
            case 4:
                uri = Uri.parse(ByteStringDecrypter.decryptToString(new byte[]{}, 117) + query);
                break;
            case 5:
                uri = Uri.parse(ByteStringDecrypter.decryptToString(new byte[]{}, 104));
                break;
            default:
                break;
        }

        // An unknown type, for example 9, returns null without touching the resolver.
        if (uri == null) {
            return null;
        }

        String vaid = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null,
                    null, null);
            if (cursor != null) {
                // Only the first row is read; an empty cursor leaves the result null.
                if (cursor.moveToNext()) {
                    vaid = cursor.getString(cursor
                            .getColumnIndex(KeyedDecryptor.decrypt(new byte[]{}, 235)));
                }
            } else {
                DebugLog.info(ByteStringDecrypter.decryptToString(new byte[]{}, 218), KeyedDecryptor.decrypt(new byte[]{}, 157));
            }
        } catch (Exception e) {
            DebugLog.error(ByteStringDecrypter.decryptToString(new byte[]{}, 211), ByteStringDecrypter.decryptToString(new byte[]{}, 134));
        } finally {
            // The cursor is closed in finally, so it is released on success, on an empty result
            // and on an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return vaid;
    }

    /**
     * 批量插入根据type
     */
    public boolean bulkInsertByType(int type, String primaryColumn, ContentValues[] values) {
        Uri uri = null;
        switch (type) {
            case 6:
                // primaryColumn is appended directly to the base URI string for both types.
                uri = Uri.parse(KeyedDecryptor.decrypt(new byte[]{}, 57) + primaryColumn);
                break;
            case 7:
                uri = Uri.parse(KeyedDecryptor.decrypt(new byte[]{}, 171) + primaryColumn);
                break;
            default:
                break;
        }

        // Types other than 6 and 7 return false without inserting anything.
        if (uri == null) {
            return false;
        }

        boolean result = false;
        try {
            int count = context.getContentResolver().bulkInsert(uri, values);
            DebugLog.info(KeyedDecryptor.decrypt(new byte[]{}, 253), ByteStringDecrypter.decryptToString(new byte[]{}, 228) + count);
            // The result is true when any row was inserted, for example a count of 3; a count of 0
            // or an exception gives false.
            result = count != 0;
        } catch (Exception e) {
            DebugLog.error(ByteStringDecrypter.decryptToString(new byte[]{}, 85), ByteStringDecrypter.decryptToString(new byte[]{}, 71));
        }

        return result;
    }
}

package com.vivo.mobilead.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vivo.mobilead.util.LogUtil;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        this(context.getApplicationContext(), ByteStringDecrypter.decryptToString(new byte[0], 55));
    }

    public DatabaseHelper(Context context, String str, int i) {
        this(context, str, null, i);
    }

    public DatabaseHelper(Context context, String str) {
        this(context, str, 4);
    }

    public DatabaseHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            createTable(sQLiteDatabase);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoderA.decode(new byte[0], 134));
            sb.append(e);
            LogUtil.error(StringDecoderA.decode(new byte[0], 36), sb.toString());
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        if (i2 > i) {
            dropTable(sQLiteDatabase);
            onCreate(sQLiteDatabase);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        if (i2 < i) {
            dropTable(sQLiteDatabase);
            onCreate(sQLiteDatabase);
        }
    }

    private void createTable(SQLiteDatabase sQLiteDatabase) {
        try {
            sQLiteDatabase.execSQL(buildCreateSql(StringDecoderA.decode(new byte[0], 251)));
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(ByteStringDecrypter.decryptToString(new byte[0], 87));
            sb.append(e.getMessage());
            LogUtil.error(StringDecoderA.decode(new byte[0], 10), sb.toString());
        }
    }

    private void dropTable(SQLiteDatabase sQLiteDatabase) {
        try {
            sQLiteDatabase.execSQL(buildDropSql(ByteStringDecrypter.decryptToString(new byte[0], 33)));
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoderA.decode(new byte[0], 16));
            sb.append(e.getMessage());
            LogUtil.error(StringDecoderA.decode(new byte[0], 79), sb.toString());
        }
    }

    private String buildCreateSql(String str) {
        return ByteStringDecrypter.decryptToString(new byte[0], 94) + str + ByteStringDecrypter.decryptToString(new byte[0], 186) + ByteStringDecrypter.decryptToString(new byte[0], 82) + ByteStringDecrypter.decryptToString(new byte[0], 15) + StringDecoderA.decode(new byte[0], 126) + ByteStringDecrypter.decryptToString(new byte[0], 20) + StringDecoderA.decode(new byte[0], 150) + StringDecoderA.decode(new byte[0], 146) + StringDecoderA.decode(new byte[0], 91) + ByteStringDecrypter.decryptToString(new byte[0], 254) + StringDecoderA.decode(new byte[0], 28) + StringDecoderA.decode(new byte[0], 98) + StringDecoderA.decode(new byte[0], 83) + ByteStringDecrypter.decryptToString(new byte[0], 34) + ByteStringDecrypter.decryptToString(new byte[0], 69) + StringDecoderA.decode(new byte[0], 176) + ByteStringDecrypter.decryptToString(new byte[0], 178) + StringDecoderA.decode(new byte[0], 169) + StringDecoderA.decode(new byte[0], 109) + ByteStringDecrypter.decryptToString(new byte[0], 199) + StringDecoderA.decode(new byte[0], 209) + ByteStringDecrypter.decryptToString(new byte[0], 187) + StringDecoderA.decode(new byte[0], 227) + StringDecoderA.decode(new byte[0], 61);
    }

    private String buildDropSql(String str) {
        return ByteStringDecrypter.decryptToString(new byte[0], 176) + str;
    }
}

/*
 * Opens and manages the SQLite database that holds one cache table. The one-argument constructor
 * uses the application context and a decoded database name at schema version 4. onCreate builds
 * the table from concatenated SQL fragments. Upgrades and downgrades both drop the table and
 * create it again, so every stored row is lost when the version changes. SQL errors are caught and
 * logged instead of thrown, so opening the database can succeed while the table is missing.
 */
package com.vivo.mobilead.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vivo.mobilead.util.LogUtil;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // Using the application context keeps the helper from holding on to a shorter-lived
        // context such as an Activity.
        this(context.getApplicationContext(), ByteStringDecrypter.decryptToString(new byte[0], 55));
    }

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name) {
        // Changing this version number is what triggers the drop-and-recreate path in onUpgrade or
        // onDowngrade.
        this(context, name, 4);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        // createTable already catches its own SQL errors, so this catch only sees failures outside
        // that call, which are logged rather than rethrown.
        try {
            createTable(db);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoderA.decode(new byte[0], 134));
            sb.append(e);
            LogUtil.error(StringDecoderA.decode(new byte[0], 36), sb.toString());
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework calls this method only when the stored version is lower, so the guard
        // holds on every call. Dropping before creating is required because the create statement
        // would otherwise meet the existing table.
        if (newVersion > oldVersion) {
            dropTable(db);
            onCreate(db);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding this stops the default SQLiteOpenHelper behaviour, which throws when the
        // stored version is newer than the code's version, and wipes the table instead.
        if (newVersion < oldVersion) {
            dropTable(db);
            onCreate(db);
        }
    }

    private void createTable(SQLiteDatabase db) {
        try {
            // Each of createTable and dropTable passes its own decoded table name to its SQL
            // builder.
            db.execSQL(buildCreateSql(StringDecoderA.decode(new byte[0], 251)));
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(ByteStringDecrypter.decryptToString(new byte[0], 87));
            sb.append(e.getMessage());
            LogUtil.error(StringDecoderA.decode(new byte[0], 10), sb.toString());
        }
    }

    private void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL(buildDropSql(ByteStringDecrypter.decryptToString(new byte[0], 33)));
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoderA.decode(new byte[0], 16));
            sb.append(e.getMessage());
            LogUtil.error(StringDecoderA.decode(new byte[0], 79), sb.toString());
        }
    }

    private String buildCreateSql(String tableName) {
        // The column definitions come from decoded fragments joined in this fixed order after the
        // table name, so reordering the fragments changes the SQL.
        return ByteStringDecrypter.decryptToString(new byte[0], 94) + tableName + ByteStringDecrypter.decryptToString(new byte[0], 186) + ByteStringDecrypter.decryptToString(new byte[0], 82) + ByteStringDecrypter.decryptToString(new byte[0], 15) + StringDecoderA.decode(new byte[0], 126) + ByteStringDecrypter.decryptToString(new byte[0], 20) + StringDecoderA.decode(new byte[0], 150) + StringDecoderA.decode(new byte[0], 146) + StringDecoderA.decode(new byte[0], 91) + ByteStringDecrypter.decryptToString(new byte[0], 254) + StringDecoderA.decode(new byte[0], 28) + StringDecoderA.decode(new byte[0], 98) + StringDecoderA.decode(new byte[0], 83) + ByteStringDecrypter.decryptToString(new byte[0], 34) + ByteStringDecrypter.decryptToString(new byte[0], 69) + StringDecoderA.decode(new byte[0], 176) + ByteStringDecrypter.decryptToString(new byte[0], 178) + StringDecoderA.decode(new byte[0], 169) + StringDecoderA.decode(new byte[0], 109) + ByteStringDecrypter.decryptToString(new byte[0], 199) + StringDecoderA.decode(new byte[0], 209) + ByteStringDecrypter.decryptToString(new byte[0], 187) + StringDecoderA.decode(new byte[0], 227) + StringDecoderA.decode(new byte[0], 61);
    }

    private String buildDropSql(String tableName) {
        // Appends the table name directly after a decoded prefix, with no separator added here.
        return ByteStringDecrypter.decryptToString(new byte[0], 176) + tableName;
    }
}

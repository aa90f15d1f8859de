/*
 * Holds a lazily filled, process-wide table of nine strings keyed by integer ID, which populate
 * fills on the first lookup that finds the table empty. When an ID is missing or maps to an empty
 * value, getString falls back to a fixed decoded string and getStringOrDefault to the caller's
 * default. Each parse method prepends its own decoded prefix to a number's decimal text and parses
 * the result back to an int.
 */
package com.vivo.mobilead.unified.base.text;

import android.text.TextUtils;
import android.util.SparseArray;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class StringTable {
    /**
     * Static and shared by all callers; entries are only added by populate.
     */
    private static SparseArray<String> strings = new SparseArray<>();

    public static String getString(int id) {
        // The size check makes the first lookup fill the table; later calls reuse it.
        if (StringTable.strings.size() == 0) {
            populate();
        }

        String string = StringTable.strings.get(id);
        // Missing IDs and empty entries are treated alike.
        if (TextUtils.isEmpty(string)) {
            string = StringDecoderA.decode(new byte[]{}, 149);
        }
        return string;
    }

    // Prepends a decoded prefix to the value and parses it; the input is returned unchanged on failure.
    public static int parseId(int id) {
        try {
            id = Integer.parseInt(StringDecoderA.decode(new byte[]{}, 64) + id);
        }catch (Exception e){

        }

        return id;
    }

    public static int parseType(int type) {
        try {
            // Same pattern as parseId with a different prefix. If the combined text is not a valid
            // int, including overflow past Integer.MAX_VALUE, the exception is swallowed and the
            // type comes back unchanged.
            type = Integer.parseInt(ByteStringDecrypter.decrypt(new byte[]{}, 111) + type);
        }catch (Exception e){
        }
        return type;
    }

    public static int parseLevel(int level) {
        try {
            level = Integer.parseInt(ByteStringDecrypter.decrypt(new byte[]{}, 205) + level);
        }catch (Exception e){

        }
        return level;
    }

    public static int parseKey(int key) {
        try {
                key = Integer.parseInt(StringDecoderA.decode(new byte[]{}, 168) + key);
        }catch (Exception e){

        }
        return key;
    }

    public static int parseCount(int count) {
        try {
            count = Integer.parseInt(StringDecoderA.decode(new byte[]{}, 13) + count);
        }catch (Exception e){

        }
        return count;
    }

    public static String getStringOrDefault(int id, String defaultString) {
        if (StringTable.strings.size() == 0) {
            populate();
        }

        String string = StringTable.strings.get(id);
        // Returns defaultString, which may itself be null, when the ID is absent or its entry is
        // empty.
        if (TextUtils.isEmpty(string)) {
            string = defaultString;
        }
        return string;
    }

    private static void populate(){
        // Keys are sparse: 2, 4, 5 and 20001 to 20007 without 20004, so getString(20004) returns
        // the fallback.
        strings.put(2,  StringDecoderA.decode(new byte[]{}, 117));
        strings.put(4,  ByteStringDecrypter.decrypt(new byte[]{}, 137));
        strings.put(5,  StringDecoderA.decode(new byte[]{}, 75));
        strings.put(20001, StringDecoderA.decode(new byte[]{}, 248));
        strings.put(20006, StringDecoderA.decode(new byte[]{}, 60));
        strings.put(20002, StringDecoderA.decode(new byte[]{}, 5));
        strings.put(20007, ByteStringDecrypter.decrypt(new byte[]{}, 171));
        strings.put(20003, ByteStringDecrypter.decrypt(new byte[]{}, 133));
        strings.put(20005, ByteStringDecrypter.decrypt(new byte[]{}, 50));
    }
}

/*
 * A fixed array of sixteen strings decoded once at class load, plus four native string helpers.
 * Callers depend on each entry's position.
 */
package app.secure;

import android.support.util.mFSNf;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

/**
 * 字符串表
 */
public final class StringTable {
    /**
     * 字符串数组
     */
    public static final String[] strings;

    static {
        mFSNf.classes2Init0(369);
        // Entries come from two decoders, and some StringDecoderA calls pass a one-byte array.
        // Reordering, inserting or removing an entry changes what every later index returns.
        strings = (new String[]{
                StringDecoderA.decode(new byte[]{47}, 31),
                ByteStringDecrypter.decryptToString(new byte[]{}, 254),
                ByteStringDecrypter.decryptToString(new byte[]{}, 193),
                StringDecoderA.decode(new byte[]{36}, 23),
                ByteStringDecrypter.decryptToString(new byte[]{}, 15),
                StringDecoderA.decode(new byte[]{64}, 117),
                StringDecoderA.decode(new byte[]{47}, 25),
                ByteStringDecrypter.decryptToString(new byte[]{}, 154),
                StringDecoderA.decode(new byte[]{-5}, 195),
                StringDecoderA.decode(new byte[]{38}, 31),
                StringDecoderA.decode(new byte[]{-74}, 215),
                ByteStringDecrypter.decryptToString(new byte[]{}, 141),
                StringDecoderA.decode(new byte[]{69}, 38),
                StringDecoderA.decode(new byte[]{58}, 94),
                ByteStringDecrypter.decryptToString(new byte[]{}, 219),
                ByteStringDecrypter.decryptToString(new byte[]{}, 188)
        });
    }

    /**
     * Takes a single byte and returns a string.
     */
    public static native String OOOooo(byte value);

    public static native String OoOoo(String text);

    public static native String o0OO0o(byte[] data);

    public static native String oOOooO0(String text);
}

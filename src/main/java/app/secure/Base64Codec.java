/*
 * Holds the standard Base64 alphabet as two lookup tables that are built once when the class
 * loads. Encoding, decoding and the character tests are native methods. The Java side only fills
 * the tables that map between characters and 6-bit values.
 */
package app.secure;

import android.support.util.mFSNf;

public final class Base64Codec {
    /**
     * Indexed by ASCII code 0–127 and gives the 6-bit value, or -1 outside the alphabet; for
     * example 'a' (97) gives 26 + 97 - 97 = 26.
     */
    public static final byte[] DECODE_TABLE;
    /**
     * Indexed by 6-bit value 0–63 and gives its character, so ENCODE_TABLE[26] is 'a', the inverse
     * of DECODE_TABLE.
     */
    public static final char[] ENCODE_TABLE;

    public static native String o0OO0o(byte[] data);

    public static native byte[] OoOoo(String text);


    public static native int o0o0O0o0(char[] decodable);

    public static native boolean O0o0ooO0(char base64Char);

    public static native boolean OOOooo(char base64Char);

    public static native boolean oOOooO0(char decodable);

    // 构建 Base64 编解码表
    static {
        mFSNf.classes2Init0(32);
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];
        // Every slot starts at -1, so only the 64 alphabet characters set below get a real value.
        for (int i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = -1;
        }
        int i;
        for (i = 90; i >= 65; --i) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; --i) {
            DECODE_TABLE[i] = (byte) (26 + i - 97);
        }
        for (i = 57; i >= 48; --i) {
            DECODE_TABLE[i] = (byte) (52 + i - 48);
        }
        // '+' and '/' take the last two values, 62 and 63.
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }
        int j = 0;
        for (i = 26; i <= 51; ++j, ++i) {
            ENCODE_TABLE[i] = (char) (97 + j);
        }
        j = 0;
        for (i = 52; i <= 61; ++j, ++i) {
            ENCODE_TABLE[i] = (char) (48 + j);
        }
        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }

}

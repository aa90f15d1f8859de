/*
 * Native methods that take a Context, byte arrays and key or value strings and return bytes,
 * strings, ints or string lists. They share static state: a version, a flag and an 8-byte buffer.
 * Three constant strings are decoded when the class initialises.
 */
package app.secure;

import android.content.Context;
import android.support.util.mFSNf;

import java.nio.ByteBuffer;
import java.util.List;

import app.crypto.StringDecoderA;

public class NativeAuth {
    static {
        // Because static initialisers run in source order, this call happens before every field
        // initialiser below, including the three decodes.
        mFSNf.classes2Init0(91);
    }

    public static int version;
    public static boolean flag;
    /**
     * Eight bytes hold one long; a newly allocated heap buffer starts in big-endian order.
     */
    public static ByteBuffer buffer = ByteBuffer.allocate(8);

    public static native int o0o0O0o0();

    public static native String ooOOOoo(Context context);

    public static native byte[] OOo0OO0(Context context);

    public static native byte[] oO0o0O(String text);

    public static native byte[] OOOooo(byte[] data, String key);

    public static native List<String> o0o0oO0(Context context, String key);

    public static native List<String> O0o0oO(Context context, String key, String value);

    public static native List<String> O0o0ooO0(Context context, String key, String value);

    public static native byte[] OoOoo(byte[] data, String key);

    public static native List<String> oOo0OO(Context context, String key, String value);

    public static native String oOOooO0(Context context, String key);

    public static native int o0OO0o(byte[] data);

    /**
     * The three constants are decoded once, at class load, after the buffer is created.
     */
    public static final String FIRST_STRING = StringDecoderA.decode(new byte[]{}, 86);

    public static final String SECOND_STRING = StringDecoderA.decode(new byte[]{}, 249);

    public static final String THIRD_STRING = StringDecoderA.decode(new byte[]{}, 157);

}

/*
 * Static native config methods over shared static state: four cached key strings, a default value,
 * an application Context and a loaded flag. Initialisation runs in source order. The cached keys
 * become "", then the static block sets defaultValue and configLoaded, then the five constants are
 * decoded, alternating between two decoders.
 */
package app.secure;

import android.content.Context;
import android.support.util.mFSNf;
import android.util.Pair;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class NativeConfig {
    /**
     * The cached keys start as "" rather than null, so they can be read before any value is
     * stored.
     */
    public static String cachedKeyOne = "";
    public static String cachedKeyTwo = "";
    public static String cachedKeyThree = "";
    public static String cachedKeyFour = "";
    public static String defaultValue;
    /**
     * Left null by the Java code.
     */
    public static Context appContext;
    public static boolean configLoaded;

    static {
        mFSNf.classes2Init0(58);
        defaultValue = StringDecoderA.decode(new byte[]{}, 112);
        // Makes the default false explicit.
        configLoaded = false;
    }

    public final static String CONST_A = StringDecoderA.decode(new byte[]{}, 111);
    public final static String CONST_B = ByteStringDecrypter.decryptToString(new byte[]{}, 142);
    public final static String CONST_C = StringDecoderA.decode(new byte[]{}, 82);
    public final static String CONST_D = ByteStringDecrypter.decryptToString(new byte[]{}, 190);
    public final static String CONST_E = StringDecoderA.decode(new byte[]{}, 195);

    public static native String O0o0oO();

    /**
     * Returns a pair of strings through android.util.Pair.
     */
    public static native Pair<String, String> o0OO0o();

    public static native String oOOooO0(Context context, boolean flag, String first, String second);

    public static native String O0o0ooO0(Context context, String first, String second);

    public static native boolean o0o0oO0(String key);

    public static native String o0o0O0o0(String key);

    public static native String OOOooo(boolean flag);

    public static native byte[] OoOoo(byte[] data, Integer xor);
}

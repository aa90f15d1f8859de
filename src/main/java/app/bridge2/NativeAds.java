/*
 * Static registry and entry points for native ads. Callbacks are stored by integer id in adsById,
 * one of them can be held as activeAd, and an enabled flag starts as true. Every operation is a
 * static native method that takes placement names, ad unit ids or extra strings and returns an id,
 * a count or a flag. The KEY_ constants are string keys assigned once in the static initializer.
 */
package app.bridge2;

import android.app.Activity;
import android.support.util.mFSNf;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import callback.IntCallback;
import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public class NativeAds {
    /**
     * Created in the static initializer rather than at declaration. HashMap is not synchronized,
     * so threads that share it need their own locking.
     */
    public static HashMap<Integer, IntCallback> adsById;
    public static boolean enabled = true;
    public static IntCallback activeAd;
    /**
     * These final fields have no initializer, so the compiler requires each one to be assigned
     * exactly once in the static block.
     */
    public static final String KEY_ID;
    public static final String KEY_NAME;
    public static final String KEY_TYPE;
    public static final String KEY_CODE;
    public static final String KEY_DATA;

    public static native void OoOoo();
    public static native void o0OO0o();
    public static native boolean O0o0O0oo();
    public static native boolean o0o0O0o0();
    public static native boolean o0o0oO0();
    public static native JSONObject O0o0oO(String key, boolean flag);
    public static native void oO0o0O0(IntCallback callback, int id);
    public static native int O0o0ooO0(String placement, String adUnitId, String extra);
    public static native int oOOooO0(String placement, String adUnitId, String extra);
    public static native boolean Oo0ooOO(boolean flag, String placement, String extra);
    /**
     * The Activity is passed through a WeakReference so this call does not keep it from being
     * garbage-collected.
     */
    public static native void o0o(WeakReference<Activity> activityRef, int id, String placement, String extra);
    public static native void OOOo0O0(int code, String message);
    public static native int OOo0OO0(String placement);
    public static native boolean OOoOOo(String placement);
    public static native int oOo0OO(String placement);
    public static native int OOOooo(String placement, String adUnitId);
    public static native int oO0o0O(String placement, String adUnitId);
    public static native int ooOOOoo(String placement, String adUnitId);
    public static native void OOoO0(IntCallback callback);

    static {
        // classesInit0 runs before adsById and the keys are assigned. KEY_TYPE, KEY_NAME and
        // KEY_DATA come from ByteStringDecrypter, while KEY_ID and KEY_CODE come from
        // StringDecoder.
        mFSNf.classesInit0(140);
        adsById = new HashMap<>();
        KEY_ID = StringDecoder.decode(new byte[]{}, 107);
        KEY_TYPE = ByteStringDecrypter.decryptToString(new byte[]{}, 41);
        KEY_NAME = ByteStringDecrypter.decryptToString(new byte[]{}, 85);
        KEY_DATA = ByteStringDecrypter.decryptToString(new byte[]{}, 150);
        KEY_CODE = StringDecoder.decode(new byte[]{}, 166);
    }
}

/*
 * A static SharedPreferences slot and static native accessors. o0o0oO0 takes a Context. The others
 * read or write typed values by key and field: boolean, String, int, long, string set and maps.
 * Getters take a default value.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.util.mFSNf;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PrefsBridge {
    public static SharedPreferences prefs;

    static {
        mFSNf.classes2Init0(28);
    }

    public static native void o0o0oO0(Context ctx);

    /**
     * Paired with o0OO0o, which reads a boolean back with a default.
     */
    public static native void o0o(String key, String field, boolean value);

    public static native boolean o0OO0o(String key, String field, boolean defValue);

    /**
     * Paired with o0o0O0o0 for String values.
     */
    public static native void OOoOOo(String key, String field, String value);

    public static native String o0o0O0o0(String key, String field, String defVal);

    public static native int oOOooO0(String key, String field, int defValue);

    public static native long O0o0ooO0(String key, String field, long defVal);

    public static native Set<String> O0o0oO(String key, Set<String> defVal);

    /**
     * Paired with oOOooO0 for int values.
     */
    public static native void Oo0ooOO(String key, String field, int value);

    /**
     * Paired with O0o0ooO0 for long values.
     */
    public static native void O0o0O0oo(String key, String field, long value);

    /**
     * Stores a string set by key alone, without a field, read back by O0o0oO.
     */
    public static native void OOo0OO0(String key, Set<String> value);

    public static native boolean OoOoo(String key, String field);


    public static native String ooOOOoo(String key, String field);

    public static native HashMap<String, String> oOo0OO(String field);

    /**
     * Generic over key and value types; a nested string-map form is read back by OOOooo.
     */
    public static native <K, V> void oO0o0O(String key, Map<K, V> map);

    public static native HashMap<String, HashMap<String, String>> OOOooo(String key);

}

/*
 * Extends SingletonBase and declares two static native methods: one makes a string from a secret
 * and a Context, the other checks a message token against a Context.
 */
package app.secure;

import android.content.Context;
import android.support.util.mFSNf;

import app.core2.SingletonBase;

public class NativeTokenUtils extends SingletonBase {
    static {
        mFSNf.classes2Init0(560);
    }

    public static native String OoOoo(String secret, Context context);

    public static native boolean o0OO0o(String messageToken, Context context);

}

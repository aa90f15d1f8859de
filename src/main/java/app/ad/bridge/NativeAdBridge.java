/*
 * Declares a singleton-derived bridge with three native instance methods and a native static
 * method returning an instance; the static block runs a native class initialization first.
 */
package app.ad.bridge;

import app.core2.SingletonBase;

import android.content.Context;
import android.support.util.mFSNf;

public class NativeAdBridge extends SingletonBase {
    static {
        // Native initialization for this class
        mFSNf.classesInit0(1);
    }

    public native void OOOooo(Context context, String str);

    public native void o0OO0o(Context context, String str, String str2, String str3);

    public native void oOOooO0(Context context, String str, String str2);

    public static native NativeAdBridge OoOoo();
}

/*
 * Logging helpers: log writes a debug line through android.util.Log, and the rest are native
 * methods that take a tag and message, a throwable, or a list of messages.
 */
package app.secure;

import android.support.util.mFSNf;

import java.util.List;

public final class NativeLog {

    static {
        mFSNf.classes2Init0(97);
    }


    /**
     * String.valueOf turns a null message into the text "null" before it reaches Log.d.
     */
    public static void log(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static native void OoOoo(String tag, String message);

    public static native void oOOooO0(String tag, String message);

    public static native void o0o0O0o0(String tag, String message);

    public static native void o0OO0o(String tag, String message);

    public static native void OOOooo(String tag, String message, Throwable throwable);

    public static native void O0o0ooO0(List<String> messages);

    public static native void O0o0oO(String tag, String message);

}

/*
 * Two static native methods, each mapping one string to another.
 */
package app.secure;

import android.support.util.mFSNf;

public final class NativeStringUtils {
    public static native String OoOoo(String input);

    public static native String o0OO0o(String input);

    static {
        mFSNf.classes2Init0(508);
    }
}

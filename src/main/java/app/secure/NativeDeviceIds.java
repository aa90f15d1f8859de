/*
 * Static native methods that turn a Context or a string into a string. IpCityDatabase uses
 * oOOooO0(context) to build its data key.
 */
package app.secure;

import android.content.Context;
import android.support.util.mFSNf;

public class NativeDeviceIds {
    static {
        mFSNf.classes2Init0(285);
    }


    public static native String OoOoo(String str);

    public static native String oOOooO0(Context context);

    public static native String o0OO0o(Context context);

    public static native String OOOooo(Context context);

}

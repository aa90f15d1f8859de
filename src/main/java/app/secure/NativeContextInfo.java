/*
 * One static native method that turns a Context into an int.
 */
package app.secure;

import android.content.Context;
import android.support.util.mFSNf;

public class NativeContextInfo {

    static {
        mFSNf.classes2Init0(645);
    }

    public static native int OoOoo(Context context);

}

/*
 * One static native method that takes a Context, a preference name and a string-to-string map.
 */
package app.secure;

import android.content.Context;
import android.support.util.mFSNf;

import java.util.HashMap;

public class NativeMapPrefs {
    static {
        mFSNf.classes2Init0(597);
    }

    public static native void OoOoo(Context context, String preName, HashMap<String, String> dateMap);

}

/*
 * One static native method that takes a Context and a File.
 */
package app.secure;

import android.content.Context;
import android.support.util.mFSNf;

import java.io.File;

public class NativeFileStore {

    static {
        mFSNf.classes2Init0(586);
    }

    public static native void OoOoo(Context context, File file);

}

/*
 * Two public mutable ints set by the constructor, with two argument-free native methods.
 */
package app.secure;

import android.support.util.mFSNf;

public class IntPair {
    public int first;
    public int second;
    static {
        mFSNf.classes2Init0(524);
    }

    public native int OoOoo();

    public native int o0OO0o();

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

}

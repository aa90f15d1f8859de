/*
 * Native methods on an object with four long fields (size, limit, offset, base address), some
 * reading or writing longs at a position in a byte array.
 */
package app.secure;

import android.support.util.mFSNf;

public class NativeMemory {

    static {
        mFSNf.classes2Init0(64);
    }

    public long size;
    public long limit;
    public long offset;
    public long baseAddress;

    public native long OOOooo();

    public native long o0OO0o();

    public native long oOOooO0();

    public native boolean O0o0oO(String name, int value);

    public static native void OoOoo(byte first, byte second, int position, long value);

    public final native long O0o0ooO0(byte[] data, int position);

    public final native long o0o0O0o0(byte[] data, int position);

    public final native void o0o0oO0(byte[] data, int position, long value);

    /**
     * A checked exception that carries only a message.
     */
    public static class NativeException extends Exception {
        public NativeException(String message) {
            super(message);
        }
    }

}

package ad.bridge;

import android.content.Context;
import android.support.util.mFSNf;

/**  @noinspection JniMissingFunction*/
public final class AdBridge {

    static {
        mFSNf.classes2Init0(713);
    }

    /** @noinspection JniMissingFunction*/
    public static native void O0o0ooO0(Context context);

    /** @noinspection JniMissingFunction*/
    public static native int OOOooo(int id);

    /** @noinspection JniMissingFunction*/
    public static native byte[] OoOoo(int id);

    /** @noinspection JniMissingFunction*/
    public static native void o0OO0o(int id, byte[] value);

    /** @noinspection JniMissingFunction*/
    public static native void oOOooO0(int id, int value);
}

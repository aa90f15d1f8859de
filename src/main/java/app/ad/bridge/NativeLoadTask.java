/*
 * Packages a bridge, a context, a placement id and an extra string into a Runnable whose run body
 * is native, so the captured values travel together to whatever executes it.
 */
package app.ad.bridge;

import android.content.Context;
import android.support.util.mFSNf;

public class NativeLoadTask implements Runnable {
    public final NativeAdBridge bridge;
    public final Context context;
    public final String extra;
    public final String placementId;

    static {
        // Native initialization for this class
        mFSNf.classesInit0(22);
    }

    /**
     * Stores the arguments as given in final fields without validation, so a null argument reaches
     * the native run unchanged.
     */
    public NativeLoadTask(NativeAdBridge nativeAdManager, Context context, String placementId, String extra) {
        this.bridge = nativeAdManager;
        this.context = context;
        this.placementId = placementId;
        this.extra = extra;
    }

    @Override
    public native void run();
}

/*
 * Runnable that carries an int type, a weak Activity reference and an ad unit id. Because the
 * Activity is held weakly, it can be collected before run executes, so get() on the reference may
 * return null.
 */
package app.bridge2;

import android.support.util.mFSNf;

import java.lang.ref.WeakReference;

public class NativeAdsTask implements Runnable {
    public final WeakReference activityRef;
    public final String adUnitId;
    public final int type;

    static {
        mFSNf.classesInit0(149);
    }

    public NativeAdsTask(int type, WeakReference activityRef, String adUnitId) {
        this.type = type;
        this.activityRef = activityRef;
        this.adUnitId = adUnitId;
    }

    @Override
    public native void run();
}

/*
 * Wraps an AdSessionCallback in a Runnable so its work can be posted elsewhere; the native run
 * method reaches the session through the stored callback.
 */
package app.bridge2;

import android.support.util.mFSNf;

public class AdSessionCallbackRunner implements Runnable {
    public final AdSessionCallback callback;

    static {
        mFSNf.classesInit0(30);
    }

    public AdSessionCallbackRunner(AdSessionCallback adSessionCallback) {
        this.callback = adSessionCallback;
    }

    @Override
    public native void run();
}

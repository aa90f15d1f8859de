/*
 * Runnable that pairs an AdSession with an int index fixed at construction, so each posted loader
 * always works on the same index.
 */
package app.bridge2;

import android.support.util.mFSNf;

public class AdSessionLoader implements Runnable {
    public final AdSession session;
    public final int index;

    static {
        mFSNf.classesInit0(234);
    }

    public AdSessionLoader(AdSession adSession, int index) {
        this.session = adSession;
        this.index = index;
    }

    @Override
    public native void run();
}

/*
 * Runnable holding a single AdSession captured at construction for use by its native run method.
 */
package app.bridge2;

import android.support.util.mFSNf;

public class AdSessionReloader implements Runnable {
    public final AdSession session;

    static {
        mFSNf.classesInit0(244);
    }

    public AdSessionReloader(AdSession adSession) {
        this.session = adSession;
    }

    @Override
    public native void run();
}

/*
 * Runnable bound at construction to one AdSession, which its native run method acts on.
 */
package app.bridge2;

import android.support.util.mFSNf;

public class AdSessionCloser implements Runnable {
    public final AdSession session;

    static {
        mFSNf.classesInit0(287);
    }

    public AdSessionCloser(AdSession adSession) {
        this.session = adSession;
    }

    @Override
    public native void run();
}

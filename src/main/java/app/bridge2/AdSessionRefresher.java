/*
 * Runnable bound to one AdSession at construction; the native run method acts on that session.
 */
package app.bridge2;

import android.support.util.mFSNf;

public class AdSessionRefresher implements Runnable {
    public final AdSession session;

    static {
        mFSNf.classesInit0(109);
    }

    public AdSessionRefresher(AdSession adSession) {
        this.session = adSession;
    }

    @Override
    public native void run();
}

/*
 * Runnable that captures an AdSession and an int code at construction, so the native run method
 * can later act on that pair.
 */
package app.bridge2;

import android.support.util.mFSNf;

public class AdSessionDispatcher implements Runnable {
    public final AdSession session;
    public final int code;

    static {
        mFSNf.classesInit0(78);
    }

    public AdSessionDispatcher(AdSession adSession, int code) {
        this.session = adSession;
        this.code = code;
    }

    @Override
    public native void run();
}

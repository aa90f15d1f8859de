/*
 * Runnable bound to one JsBridge at construction; its run body is native.
 */
package app.webbridge;

import android.support.util.mFSNf;

public class JsBridgeRunnable implements Runnable {

    static {
        mFSNf.classesInit0(166);
    }

    public final JsBridge bridge;

    public JsBridgeRunnable(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public native void run();
}

/*
 * Second response listener bound to one JsBridge at construction, handling each HttpResponse in
 * its own native callback.
 */
package app.webbridge;

import app.api2.HttpRequest;
import app.api2.HttpResponse;

import android.support.util.mFSNf;

public class JsBridgeResultListener implements HttpRequest.ResponseListener {

    static {
        mFSNf.classesInit0(89);
    }

    public final JsBridge bridge;

    @Override
    public native void OoOoo(HttpResponse response);

    public JsBridgeResultListener(JsBridge bridge) {
        this.bridge = bridge;
    }
}

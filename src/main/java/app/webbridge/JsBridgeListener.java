/*
 * Response listener that keeps the JsBridge passed at construction and handles each HttpResponse
 * in a native callback that can reach that bridge.
 */
package app.webbridge;

import app.api2.HttpRequest;
import app.api2.HttpResponse;

import android.support.util.mFSNf;

public class JsBridgeListener implements HttpRequest.ResponseListener {

    static {
        mFSNf.classesInit0(175);
    }

    public final JsBridge bridge;

    @Override
    public native void OoOoo(HttpResponse response);

    public JsBridgeListener(JsBridge bridge) {
        this.bridge = bridge;
    }
}

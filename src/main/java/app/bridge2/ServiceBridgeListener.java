/*
 * AdManager.RequestCallback that keeps a reference to its ServiceBridge, so the native OoOoo
 * method can use that bridge's state when a request result arrives.
 */
package app.bridge2;

import app.sdk.AdManager;
import app.sdk.AdRequest;
import app.sdk.AdResult;

import android.support.util.mFSNf;

public class ServiceBridgeListener implements AdManager.RequestCallback {
    public final ServiceBridge bridge;

    static {
        mFSNf.classesInit0(123);
    }

    public ServiceBridgeListener(ServiceBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public native void OoOoo(AdRequest request, AdResult result);
}

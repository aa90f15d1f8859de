/*
 * Implements BridgeApi as a @ServiceImpl provider, and each interface method is handled natively.
 * Its only Java-side state is the session field, which getSession exposes to helpers such as
 * ServiceBridgeListener.
 */
package app.bridge2;

import app.bridge.BridgeApi;

import android.support.util.mFSNf;

import com.razerdp.annotations.modules.ServiceImpl;

import callback.IntCallback;

import org.json.JSONObject;

@ServiceImpl
public class ServiceBridge implements BridgeApi {
    /**
     * Starts as null and getSession returns it unchanged, so callers must handle a null session.
     */
    public AdSession session;

    static {
        mFSNf.classesInit0(60);
    }

    public static AdSession getSession(ServiceBridge bridge) {
        return bridge.session;
    }

    @Override
    public native void O0o0ooO0();
    @Override
    public native boolean o0o0O0o0();
    @Override
    public native void O0o0oO(IntCallback callback, int id, String placement, String extra);
    @Override
    public native void OOOooo(int code, String message);
    @Override
    public native JSONObject OoOoo(String key, boolean flag);
    @Override
    public native boolean oOOooO0(boolean flag, String placement, String extra);
    @Override
    public native int o0OO0o(String placement, String adUnitId);
    @Override
    public native void o0o0oO0(int code, String placement, String extra);
    @Override
    public native boolean oOo0OO(String placement);
}

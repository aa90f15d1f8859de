/*
 * Holds state for a script bridge: per-instance script and token strings, plus static fields
 * shared by every instance, while its behaviour lives in native methods.
 */
package app.webbridge;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;
import placement.PlacementConfig;

import android.support.util.mFSNf;

import java.util.HashMap;

public class JsBridge {

    static {
        mFSNf.classesInit0(196);
    }

    public String script = StringDecoder.decode(new byte[]{}, 103);
    public String token = ByteStringDecrypter.decrypt(new byte[]{}, 83);
    /**
     * These are static, so one pending-call map and one handler are shared across all bridges;
     * bridgeHandler starts null.
     */
    public static HashMap<String, String> pendingCalls = new HashMap<>();
    public static String bridgeName = StringDecoder.decode(new byte[]{}, 149);
    public static PlacementConfig bridgeHandler = null;

    public native void oOOooO0();

    public native void OOOooo();

    public final native void O0o0oO(String jsCall);

    public static String getToken(JsBridge bridge) {
        return bridge.token;
    }

    public final native void O0o0ooO0(String message);

    public final native void o0o0O0o0(String jsCode);

    /**
     * Static helper that forwards a message to the native O0o0oO of the given bridge.
     */
    public static void sendMessage(JsBridge bridge, String message) {
        bridge.O0o0oO(message);
    }
}

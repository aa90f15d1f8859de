/*
 * Keeps per-id ad state behind a singleton and implements every operation natively, including the
 * static instance accessor, event forwarding and the Activity hook. The adListeners map pairs
 * integer ids with SessionState records, and adObjects pairs ids with arbitrary objects.
 */
package analytics;

import app.bridge.PairCallback;
import app.bridge.TextCallback;

import android.app.Activity;
import android.support.util.mFSNf;

import app.core2.SingletonBase;

import java.util.HashMap;

public class AdController extends SingletonBase {

    /**
     * The field is final, so the map itself is never replaced and only its entries change.
     */
    public final HashMap<Integer, SessionState> adListeners = new HashMap<>();
    public HashMap<Integer, Object> adObjects = new HashMap<>();

    static {
        mFSNf.classesInit0(230);
    }

    public AdController() {
        final HashMap<Integer, TextCallback> listeners = new HashMap<>();
    }

    public static native AdController o0OO0o();

    public native void init();

    public native void o0o0oO0(TextCallback listener);

    public native void O0o0ooO0();

    public native void oOOooO0(Activity activity);

    public native void O0o0oO(int holderId);

    public native void event(String eventType, HashMap<String, String> args);

    public native void o0o0O0o0();

    public native void OoOoo(String eventType, PairCallback callback);

    public native void OOOooo();
}

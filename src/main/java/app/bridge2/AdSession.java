/*
 * Holds one ad session's state in public fields and exposes static helpers that read or write
 * those fields on a given instance or forward to its native methods. The Runnable and listener
 * classes in this package each keep a final reference to one AdSession, so they all share and
 * change the same instance state. The static fields, such as pendingLoads and visible, are shared
 * by every instance.
 */
package app.bridge2;

import app.config3.ConfigData;

import android.support.util.mFSNf;

import app.crypto.StringDecoder;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdSession {
    public static String tag;
    public String adUnitId = StringDecoder.decode(new byte[]{}, 77);
    /**
     * state and loadStatus both start at 1 and requestId starts at -1; getState and getLoadStatus
     * return these raw ints without any range check.
     */
    public int state = 1;
    public int loadStatus = 1;
    public int requestId = -1;
    public boolean initialized = false;
    public static ConfigData adCallback;
    public Runnable onShow = null;
    public Runnable onHide = null;
    public int retryCount = 0;
    public boolean paused = false;
    public boolean closed = false;
    public boolean destroyed = false;
    /**
     * Each instance gets its own empty list; it is not shared between sessions.
     */
    public List<String> errors = new ArrayList<String>();
    public static HashMap<String, String> pendingLoads;
    public static boolean visible;

    static {
        // classesInit0 runs before tag, adCallback, pendingLoads and visible are assigned, so
        // those statics keep their default values until that call returns.
        mFSNf.classesInit0(110);
        tag = StringDecoder.decode(new byte[]{}, 154);
        adCallback = null;
        pendingLoads = new HashMap<String, String>();
        visible = false;
    }

    public final native void OOOo0O0();
    public native void OOo0o0();
    public native void OOoO0();
    public final native void Oooo0O();
    public native void o0O0O0o(int value);
    public final native void o0OOooOO(String event);
    public final native boolean o0Oo0o();
    public final native boolean oO0o0O0(com.GARVODOR.ads.AdSession ad);
    public final native void oo0OO0();
    public native void ooO0ooO();
    public final native void ooooooo();

    public static boolean isClosed(AdSession adSession) {
        return adSession.closed;
    }

    public static int getLoadStatus(AdSession adSession) {
        return adSession.loadStatus;
    }

    /**
     * Like every setter here, it returns the value it stored so the call can be used as an
     * expression; passing null clears the callback.
     */
    public static Runnable setOnShow(AdSession adSession, Runnable runnable) {
        adSession.onShow = runnable;
        return runnable;
    }

    public static Runnable getOnShow(AdSession adSession) {
        return adSession.onShow;
    }

    /**
     * notifyListeners, isAvailable, applyResult and finish are static wrappers around instance
     * native methods; as with every helper here, a null adSession throws NullPointerException.
     */
    public static void notifyListeners(AdSession adSession) {
        adSession.ooooooo();
    }

    public static boolean setClosed(AdSession adSession, boolean closed) {
        adSession.closed = closed;
        return closed;
    }

    public static String getAdUnitId(AdSession adSession) {
        return adSession.adUnitId;
    }

    public static boolean isPaused(AdSession adSession) {
        return adSession.paused;
    }

    public static boolean setPaused(AdSession adSession, boolean paused) {
        adSession.paused = paused;
        return paused;
    }

    public static boolean setDestroyed(AdSession adSession, boolean destroyed) {
        adSession.destroyed = destroyed;
        return destroyed;
    }

    public static boolean isAvailable(AdSession adSession) {
        return adSession.o0Oo0o();
    }

    public static Runnable getOnHide(AdSession adSession) {
        return adSession.onHide;
    }

    /**
     * The SDK's own AdSession type is passed unchanged, and the boolean comes straight from the
     * native method.
     */
    public static boolean applyResult(AdSession adSession, com.GARVODOR.ads.AdSession ad) {
        return adSession.oO0o0O0(ad);
    }

    public static void finish(AdSession adSession) {
        adSession.Oooo0O();
    }

    public static Runnable setOnHide(AdSession adSession, Runnable runnable) {
        adSession.onHide = runnable;
        return runnable;
    }

    public static int getState(AdSession adSession) {
        return adSession.state;
    }
}

/*
 * Singleton driving ad loading and showing for the app. It tracks listener lists, per-key loaded
 * flags, a parsed JSON ad list, a load counter, a retry count and loading, paused and initialized
 * flags. The static helpers read or change these fields on a given instance and take the instance
 * as their first argument. Lifecycle hooks, listener registration and the load and show steps are
 * declared native.
 */
package com.GARVODOR.ads;

import app.core2.SingletonBase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.util.mFSNf;
import android.view.MotionEvent;
import android.view.View;

import com.renbezo.core.nativead.AdBase;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

public class AdManager extends SingletonBase {
    /**
     * Static, so one value is shared by every instance; a boolean field defaults to false.
     */
    public static boolean debugMode;

    public View rootView;
    public boolean initialized;
    /**
     * Plain HashMap with no locking, unlike the copy-on-write listener lists below.
     */
    public HashMap<String, Boolean> loadedKeys = new HashMap<>();
    /**
     * CopyOnWriteArrayList copies its array on each add or remove, so iterating it while another
     * thread registers or removes a listener never throws ConcurrentModificationException.
     */
    public final List<AdState> loadListeners = new CopyOnWriteArrayList<>();
    public JSONArray adsJson = null;
    public List<AdStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    public List<AdListener> listeners = new CopyOnWriteArrayList<>();
    public int loadCount = 0;
    public boolean paused = false;
    public long lastLoadTime = 0L;
    public boolean loading = false;
    public int retryCount = 0;

    static {
        mFSNf.classes2Init0(68);
    }

    /**
     * Writes the flag and hands the same value back, so a call can sit inside an expression; for
     * example, setLoading(m, true) returns true.
     */
    public static boolean setLoading(AdManager manager, boolean loading) {
        manager.loading = loading;
        return loading;
    }

    public static boolean isInitialized(AdManager manager) {
        return manager.initialized;
    }

    public static boolean isLoading(AdManager manager) {
        return manager.loading;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove entries change the
     * manager's own listener list.
     */
    public static List getLoadListeners(AdManager manager) {
        return manager.loadListeners;
    }

    public static int getRetryCount(AdManager manager) {
        return manager.retryCount;
    }

    // returns the count before decrementing
    public static int decrementLoadCount(AdManager manager) {
        return manager.loadCount--;
    }

    public static native AdManager o0Oo0o();

    public static int getLoadCount(AdManager manager) {
        return manager.loadCount;
    }

    /**
     * Delegates to the instance method a(String) on the given manager, so a null manager throws
     * NullPointerException.
     */
    public static boolean check(AdManager manager, String key) {
        return manager.a(key);
    }

    // returns the count before incrementing
    public static int incrementLoadCount(AdManager manager) {
        return manager.loadCount++;
    }

    public native void O0o0O0oo(MotionEvent event);

    public native void O0o0OO(String key);

    public native void O0o0oO(AdStatusListener listener);

    public native void OOo0OO0(AdSession ad);

    public native void OOo0o0(AdSession ad);

    public native void OOo0o0O(AdState state);

    public native void OOoOOO(AdBase base, String type);

    public native void OOoOoo(AdListener listener);

    public final native void OoOoo(AdListener listener);

    public native void OooO0O0(AdSession ad, AdInfo error);

    public native boolean Oooo0O(String key);

    public final native void a(Context context);

    public final native boolean a(String key);

    public native void activityOnCreate(Activity activity);

    public native void activityOnPause(Activity activity);

    public native void activityOnResume(Activity activity);

    public native void applicationAttachBaseContext(Application app, Context base);

    public native void applicationOnCreate(Application app);

    public native void init();

    public native void o0O0O0o(AdSession ad);

    public native void o0O0OOoo(AdStatusListener listener);

    public final native void o0OO0o(AdSession ad);

    public native void o0OOooOO(int index, String type, AdSession ad);

    public native void o0o(int count, int interval);

    public native void o0o0O0o0(Activity activity);

    public native boolean o0oOOO0(String value, int start, int end, int index, int total);

    public native boolean o0ooo0O(String input, int start, int end, int index);

    public native void oO0o0O(String type);

    public native Activity oO0o0O0();

    public native void oo0OO0();

    public native void ooO0OO0(AdSession ad);

    public native void ooO0ooO(AdSession ad);

    public native void ooO0oooo(AdSession ad);

    public native boolean ooOOOO0(String key);

    public native void ooOOOoo(AdSession ad);

    public native void ooOOooo();

    public native void ooooooo(AdSession ad, AdInfo error);
}

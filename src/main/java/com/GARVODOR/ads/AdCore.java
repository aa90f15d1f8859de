/*
 * Central singleton for ad handling. It keeps the registered AdPlatform list, live AdSession
 * objects by integer id, FrameLayout containers grouped by string key, and string parameters. It
 * also exposes the Application and Activity lifecycle hooks that drive it. Nearly every method is
 * declared native. The Java side only sets starting field values and gives a static status
 * accessor, so the order of lifecycle calls is set by the host app.
 */
package com.GARVODOR.ads;

import app.core2.SingletonBase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.util.mFSNf;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renbezo.core.nativead.AdBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class AdCore extends SingletonBase {
    /**
     * Static and final, but the list itself is a mutable ArrayList; it starts empty.
     */
    public static final List<String> supportedTypes;
    /**
     * The outer map is concurrent, but each inner HashMap is not, so the inner maps need their own
     * guarding when touched from several threads.
     */
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> containerMap;
    public Application application;
    public List<AdPlatform> platforms;
    /**
     * ConcurrentHashMap rejects null keys and null values, so a null session cannot be stored
     * here.
     */
    public ConcurrentHashMap<Integer, AdSession> adsById;
    /**
     * Like adsById, this map throws NullPointerException on a null key or value.
     */
    public ConcurrentHashMap<String, String> paramMap;
    public int adIndex;
    public boolean enabled;
    public int loadCount;
    public int status;
    public int retryCount;

    static {
        mFSNf.classes2Init0(238);
        supportedTypes = new ArrayList<>();
    }

    /**
     * The two concurrent maps start empty, platforms is a plain ArrayList, and application stays
     * null until set elsewhere.
     */
    public AdCore() {
        // a main-looper handler is created but not kept
        new Handler(Looper.getMainLooper());
        containerMap = new ConcurrentHashMap<>();
        application = null;
        platforms = new ArrayList<>();
        adsById = new ConcurrentHashMap<>();
        paramMap = new ConcurrentHashMap<>();
        // Starts at -1, below any valid list position.
        adIndex = -1;
        enabled = true;
        loadCount = 1;
        status = 0;
        // Starts negative, at -3, unlike AdManager.retryCount, which starts at 0.
        retryCount = -3;
    }

    /**
     * Static accessor that reads the status field straight off the given core; a null core throws
     * NullPointerException, and a fresh core reports 0.
     */
    public static int getStatus(AdCore core) {
        return core.status;
    }

    public static native AdCore o0O0O0o();

    public native boolean O0OO0o(AdSession ad, AdHost host);

    public native void O0o0O0oo(String key);

    public native FrameLayout O0o0OO(String key);

    public final native void O0o0oO(AdSession ad);

    public native void O0o0oo0(String key);

    public final native AdSession O0o0ooO0(HashMap<String, String> map, boolean flag);

    public native void OO0OOo0(String key);

    public native void OOOo0O0(String key);

    public final native FrameLayout OOOooo(AdSession ad, Activity activity, HashMap<String, FrameLayout> containers);

    public native void OOo0OO0(String key, boolean flag, int value);

    public native AdSession OOo0o0(String unit);

    public native void OOo0o0O(FrameLayout layout, boolean flag);

    public native int[] OOo0oo();

    public native void OOoO0(String key);

    public native int OOoOOO();

    public native boolean OOoOOo(AdSession ad);

    public native boolean OOoOoo();

    public native void OOooooo(AdSession ad);

    public native void Oo0ooOO(AdSession ad);

    public native void OoOOo();

    public native int OooO0O0(int index);

    public native AdHost Oooo0O(AdSession ad);

    public final native void a();

    public native void activityOnCreate(Activity activity);

    public native void activityOnDestroy(Activity activity);

    public native void activityOnPause(Activity activity);

    public native void activityOnResume(Activity activity);

    public native void applicationAttachBaseContext(Application app, Context base);

    public native void applicationOnCreate(Application app);

    public native void b();

    public native Application getApplication();

    public native void o0O0O0OO();

    public native void o0O0OOoo();

    public native void o0O0ooO0();

    public final native FrameLayout o0OO0o(Activity activity, String key, AdSession ad);

    public native AdPlatform o0OOooOO(String key);

    public native void o0Oo0o(MotionEvent event);

    public native void o0o(String key);

    public final native void o0o0O0o0(View view, String key, ViewGroup parent);

    public native boolean o0o0O0oo(AdExtras extras);

    public final native void o0o0oO0(String key);

    public native AdBase o0oOOO0(String key, int a, int b, int c, int d);

    public native AdBase o0ooo0O(String key);

    public native void oO0OO(FrameLayout layout);

    public final native void oO0o0O(AdSession ad);

    public native void oO0o0O0(String key);

    public native void oOOo0o0(String key, int value);

    public final native AdSession oOOooO0(HashMap<String, String> map);

    public native void oOo0OO(View view, String key);

    public native void oo(boolean flag);

    public native AdSession oo0OO0(int index);

    public native boolean oo0o(AdBase base, AdHost host);

    public native void oo0o0o(String key);

    public native FrameLayout ooO0OO0(String key, AdSession ad);

    public native List<AdSession> ooO0ooO(String key);

    public native void ooO0oooo(boolean flag);

    public native AdBase ooOOOO0(AdSession ad);

    public native void ooOOOoo(View view, String key, AdSession ad);

    public native void ooOOooo();

    public native void ooo0oO0(int index);

    public native Activity ooooooo();
}

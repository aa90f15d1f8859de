package app.lifecycle2;

import app.sdk.AdManager;

import app.secure.MainHandler;
import app.secure.NativeLog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.util.mFSNf;

import com.GARVODOR.ads.AdSession;

import crypto.StringCipher;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public class ActivityTracker
        implements Application.ActivityLifecycleCallbacks {

    public final Set<String> pendingKeys =
            new HashSet<>();

    public final Object lock = new Object();

    public final Set<String> reportedKeys =
            new HashSet<>();

    public final Handler mainHandler = MainHandler.getHandler();

    public Context appContext = AdManager.getInstance().getApplication().getApplicationContext();

    public int activeCount = 0;

    public boolean initialized = false;

    public String appKey;

    public ScheduledExecutorService scheduler;

    public static ActivityTracker instance;

    public boolean isPaused = false;

    static {
        mFSNf.classes2Init0(243);
    }

    public ActivityTracker() {
        // 注册生命周期监听
        AdManager.getInstance().getApplication().registerActivityLifecycleCallbacks(this);

        Oo0ooOO();

        NativeLog.log(StringCipher.decode(new byte[]{}, 247),
                StringCipher.decode(new byte[]{}, 54));
    }

    public static native ActivityTracker O0o0O0oo();

    public static void accessCheck(ActivityTracker tracker) {
        tracker.OoOoo();
    }

    public static void accessFlush(ActivityTracker tracker) {
        tracker.O0o0ooO0();
    }

    public static void accessReport(ActivityTracker tracker, String key) {
        tracker.oO0o0O(key);
    }

    public native boolean Oooo0O(Context context, String key);

    public native void o0Oo0o(AdSession session);

    public native boolean OOoO0(String key);


    // ==========================================
    // Lifecycle
    // ==========================================

    @Override
    public native void onActivityCreated(
            Activity activity,
            Bundle savedInstanceState
    );

    @Override
    public native void onActivityStarted(Activity activity);

    @Override
    public native void onActivityResumed(Activity activity);

    @Override
    public native void onActivityPaused(Activity activity);

    @Override
    public native void onActivityStopped(Activity activity);

    @Override
    public native void onActivitySaveInstanceState(
            Activity activity,
            Bundle outState
    );

    @Override
    public native void onActivityDestroyed(Activity activity);

    public final native void O0o0ooO0();

    public final native void OOOo0O0();

    public final native boolean OOo0OO0();

    public final native void OOoOOo();

    public final native void Oo0ooOO();

    public final native void OoOoo();

    public final native void o0OO0o(String key);

    public final native boolean o0o();

    public final native void o0o0O0o0(String key);

    public final native int o0o0oO0();

    public final native void oO0o0O(String key);

    public final native void oO0o0O0();

    public final native void oOo0OO(String key);

    public final native int ooOOOoo();
}

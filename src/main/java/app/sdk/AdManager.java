/*
 * Process-wide ad controller: getInstance hands back the object produced by the native ooO0ooO,
 * and callers reach it through public fields and a large set of native methods. The Java side
 * holds the shared state: the application, the top and main activities, status flags, three ad
 * units, extra parameters and listener lists. The behavior, including the activity and application
 * lifecycle entry points, lives in the native methods. Static forwarders expose the final natives
 * a and o0OO0o to other classes, and StartRunnable and StopRunnable carry the manager into native
 * run methods.
 */
package app.sdk;

import app.core2.SingletonBase;
import app.ui.overlay.AdListenerSet;
import app.ui.overlay.AdUnit;
import app.ui.overlay.EventBus2;

import com.telvirix.NativeBridge;
import com.extension.ExtensionBridge;
import com.module.ModuleBridge;
import com.net.HttpConnector;
import com.service.ServiceBridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.util.mFSNf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class AdManager extends SingletonBase {
    /**
     * Static and raw-typed, so one pair of maps is shared by the whole process with untyped
     * entries; ConcurrentHashMap refuses null keys and values, and no Java code in this class
     * assigns either map, so both read as null until something else sets them.
     */
    public static ConcurrentHashMap sharedMap;
    public static ConcurrentHashMap sessionMap;
    /**
     * Created with the instance and final, so every holder of this AdManager sees the same bus.
     */
    public final EventBus2 eventBus = new EventBus2();
    public Application app = null;
    /**
     * topActivity and mainActivity are separate slots: getTopActivity reads the first,
     * getCurrentActivity the second, and getCurrentContext prefers the first.
     */
    public Activity topActivity = null;
    public Activity mainActivity = null;
    /**
     * All status flags start false, and no Java method in this class sets them.
     */
    public boolean initDone = false;
    public boolean isStarted = false;
    public boolean hasPermission = false;
    public boolean isPaused = false;
    public boolean isHidden = false;
    /**
     * A plain ArrayList, so concurrent access needs outside locking, whereas the Vector lists
     * below synchronize each single call.
     */
    public ArrayList<RequestCallback> pendingCallbacks = new ArrayList<>();
    public AdListenerSet adCallback = null;
    public AdUnit splashAd = null;
    public AdUnit interstitialAd = null;
    public AdUnit rewardAd = null;
    public HashMap<String, String> extraParams = null;
    public boolean isReady = false;
    public boolean isLoading = false;
    public Vector<EventListener> listeners = new Vector<>();
    public Vector<ResultListener> resultListeners = new Vector<>();
    public Vector<ResultListener> pendingListeners = new Vector<>();
    /**
     * The one flag that defaults to true.
     */
    public boolean autoShow = true;

    static {
        mFSNf.classes2Init0(132);
    }

    /**
     * Public static access to the final native a, taking the manager explicitly; a null manager
     * throws NullPointerException here.
     */
    public static void forwardCall(AdManager adManager) {
        adManager.a();
    }

    /**
     * Same pattern for the final native o0OO0o, passing n through unchanged.
     */
    public static void forwardCallWithValue(AdManager adManager, int n) {
        adManager.o0OO0o(n);
    }

    public static native AdManager ooO0ooO();

    /**
     * Keeps no instance in Java: every call delegates to the native ooO0ooO, so whether the same
     * object comes back is decided there.
     */
    public static AdManager getInstance() {
        return ooO0ooO();
    }

    public Context getContext() {
        return app;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public Activity getCurrentActivity() {
        return mainActivity;
    }

    /**
     * Falls back from the top activity to the application; if neither is set the result is null,
     * and an Activity result carries its theme and window, unlike the Application context.
     */
    public Context getCurrentContext() {
        return topActivity != null ? topActivity : app;
    }

    public native void O0OO0o(String var1, String var2);
    public native void O0Oo0OO(String var1, String var2);
    public native void O0o0O(Activity var1);
    public native void O0o0O0oo(int var1, String var2, int var3, int var4, int var5, String var6, String var7, String var8);
    public native void O0o0OO(String var1);
    public native void O0o0oO(ResultListener var1);
    public native void O0o0oo0();
    public native void O0o0ooO0(EventListener var1);
    public native void O0oOo0(boolean var1);
    public native void O0ooOO0();
    public native void O0ooo0o(ExtensionBridge.Callback var1);
    public native void OO0OOo0(String var1, String var2);
    public native void OOO0o0o0(NativeBridge.Observer var1);
    public native void OOO0oO(String var1, String var2, int var3);
    public native Activity OOOo0O0();
    public native void OOo0OO0(String var1);
    public native void OOo0o0();
    public native boolean OOo0o0O();
    public native void OOo0oo(String var1);
    public native AdListenerSet OOoO0();
    public native void OOoOOO();
    public native String OOoOOo(String var1);
    public native boolean OOoOoo();
    public native void OOooO0o0(NativeBridge.Handler var1);
    public native void OOooooOO(String var1, String var2);
    public native void OOooooo();
    public native void Oo0O0o0(HttpConnector.Callback var1);
    public native void Oo0OO0(NativeBridge.Listener var1);
    public native void Oo0ooOO(int var1, String var2, String var3, String var4, String var5, int var6, int var7, int var8, int var9, String var10, String var11, String var12, String var13);
    public native void OoOOo(String var1);
    public final native String OoOoo(String var1);
    public native void OooO0O0();
    public native Context Oooo0O();
    public final native void a();
    /**
     * Lifecycle entry points for the hosting Activity and Application; each runs natively.
     */
    public native void activityOnCreate(Activity var1);
    public native void activityOnPause(Activity var1);
    public native void activityOnResume(Activity var1);
    public native void applicationAttachBaseContext(Application var1, Context var2);
    public native void applicationOnCreate(Application var1);
    public native void b();
    public native Application getApplication();
    @SuppressLint("WrongConstant")
    public native void init();
    public native void o0O0O0OO(String var1, String var2);
    public native AdUnit o0O0O0o();
    public native boolean o0O0OOoo();
    public native void o0O0ooO0(String var1, String var2);
    public final native void o0OO0o(int var1);
    public native int o0OOooOO();
    public native void o0OOooo0(ServiceBridge.Callback var1);
    public native void o0Oo0O0(boolean var1);
    public native String o0Oo0o(String var1);
    public native void o0o(String var1, String var2, String var3, String var4, String var5, int var6);
    public native void o0o0O0o0(RequestCallback var1);
    public native void o0o0O0oo();
    public native void o0o0Oo0(String var1);
    public final native void o0o0oO0();
    public native void o0oO0OO(NativeBridge.Callback var1);
    public native void o0oOOO0(int var1);
    public native void o0oo0o(HashMap<String, String> var1);
    public native void o0ooo0O();
    public native void oO0OO();
    public final native void oO0o0O();
    public native void oO0o0O0(String var1);
    public native void oOOo0o0(String var1);
    public native void oOo0OO(int var1, int var2);
    public native void oo();
    public native String oo0O0o(String var1);
    public native Activity oo0OO0();
    public native void oo0o(String var1, String var2);
    public native void oo0o0o(String var1, String var2, boolean var3);
    public native void oo0ooo(String var1, String var2, String var3, String var4);
    public native void ooO0OO0();
    public native void ooO0o0o();
    public native void ooO0ooO0(ModuleBridge.Callback var1);
    public native boolean ooO0oooo();
    public native boolean ooOOOO0();
    public native void ooOOOoo();
    public native boolean ooOOooo();
    public native void ooOooO0(int var1);
    public native void ooOooo(boolean var1);
    public native void ooo0oO0();
    public native void ooooooo();

    public interface EventListener {
        public void onEvent(String var1, String var2);
    }

    /**
     * Holds the manager in a final field so the native run can act on it from whatever thread
     * executes the task; the constructor does not check for null.
     */
    public static class StartRunnable
            implements Runnable {
        public final AdManager manager;

        static {
            mFSNf.classes2Init0(572);
        }

          public StartRunnable(AdManager manager) {
            this.manager = manager;
        }

        @Override
        public native void run();
    }

    /**
     * Single int callback; the meaning of the value is set by the native caller.
     */
    public interface ResultListener {
        public void onResult(int var1);
    }

    /**
     * Receives an AdRequest and its AdResult together in a single call.
     */
    public interface RequestCallback {
        public void OoOoo(AdRequest var1, AdResult var2);
    }

    /**
     * Mirror of StartRunnable with its own class initializer and native run.
     */
    public static class StopRunnable
            implements Runnable {
        public final AdManager manager;

        static {
            mFSNf.classes2Init0(183);
        }

          public StopRunnable(AdManager manager) {
            this.manager = manager;
        }

        @Override
        public native void run();
    }
}

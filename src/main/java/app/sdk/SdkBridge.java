/*
 * Static bridge between the host app and native SDK code: its fields hold the current activity,
 * the ready, foreground and debug flags, a JSONArray of pending events and the AdSettings config,
 * and its native entry points accept Activity, Application, Context and Intent arguments.
 * LifecycleCallbacks implements Application.ActivityLifecycleCallbacks with native handlers, so an
 * application that registers it routes every activity transition into native code. FinishCallback
 * keeps a Context for its native onFinish, and warmUp is the only static method with a Java body.
 */
package app.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.util.mFSNf;

import listener.FinishListener;

import org.json.JSONArray;

public final class SdkBridge {
    public static Activity currentActivity;
    /**
     * The boolean flags start false, and pendingEvents and config start null until assigned.
     */
    public static boolean isReady;
    public static boolean isForeground;
    public static boolean isDebug;
    public static JSONArray pendingEvents;
    public static AdSettings config;

    static {
        mFSNf.classes2Init0(286);
    }

    public static class LifecycleCallbacks
            implements Application.ActivityLifecycleCallbacks {
          static {
              mFSNf.classes2Init0(240);
          }
          @Override
          public native void onActivityCreated(Activity var1, Bundle var2);
          @Override
          public native void onActivityDestroyed(Activity var1);
          @Override
          public native void onActivityPaused(Activity var1);
          @Override
          public native void onActivityResumed(Activity var1);
          @Override
          public native void onActivitySaveInstanceState(Activity var1, Bundle var2);
          @Override
          public native void onActivityStarted(Activity var1);
          @Override
          public native void onActivityStopped(Activity var1);
    }

    /**
     * Stores the Context at construction so the native onFinish can use it later; no null check is
     * made.
     */
    public static class FinishCallback
            implements  FinishListener {
        public final Context context;
        static {
            mFSNf.classes2Init0(491);
        }
          public FinishCallback(Context context) {
            this.context = context;
        }
        @Override
        public native void onFinish();
    }

          public static native void O0o0O0oo(Activity var0);
          public static native void O0o0oO(Application var0, Context var1);
          public static native void O0o0ooO0(Activity var0);
          public static native void OOOo0O0(Activity var0);
          public static native boolean OOOooo(String var0);
          public static native void OOo0OO0(Context var0, AdSettings var1);
          public static native void OOoO0(Activity var0);
          public static native void OOoOOo(Activity var0, Intent var1);
          public static native void Oo0ooOO(Activity var0);
          public static native void OoOoo();

          /**
           * Forwards the context unchanged to the native oOo0OO; any checks on it happen there.
           */
          public static void warmUp(Context context) {
              oOo0OO(context);
          }

          public static native void o0o(Activity var0, int var1, int var2, Intent var3);
          public static native void o0o0O0o0(Activity var0);
          public static native void o0o0oO0(Application var0);
          public static native void oO0o0O(Context var0);
          public static native void oOOooO0(Activity var0);
          public static native void oOo0OO(Context var0);
          public static native void ooOOOoo(Context var0);
}

/*
 * Implements an analytics provider whose init, payment, event and activity lifecycle overrides are
 * all native, so their behaviour lives outside Java. Public static helpers forward to private
 * native methods on a given bridge. The bridge also holds an enabled flag, a pending-event list
 * and a static engine listener.
 */
package com.talmetec.bridge;

import analytics.AnalyticsProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.util.mFSNf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import engine.EngineListener;

import org.json.JSONObject;

public class AnalyticsBridge extends AnalyticsProvider {
    public static final String DEFAULT_VALUE = null;

    /**
     * Static, so every bridge instance shares one listener; no Java code in this class assigns it,
     * so getListener returns null until something else sets it.
     */
    private static EngineListener listener;

    /**
     * Starts false and is public, so any caller may change it; no Java method here reads it.
     */
    public boolean enabled = false;

    /**
     * Created at construction, so getPendingEvents never returns null for a built bridge;
     * ArrayList is not synchronized.
     */
    private List<String> pendingEvents = new ArrayList<>();

    static {
        // Runs once when the class is initialized, before any of its native methods can be
        // invoked.
        mFSNf.classesInit0(25);
    }

    @Override
    public native boolean init(Context context);

    @Override
    public native void pay(double number1, double number2, int paymentType);

    @Override
    public native void pay(double number1, String description, int assets, double gold, int source);

    @Override
    public native void event(Context context, String eventName);

    @Override
    public native void event(Context context, String eventName, String eventParams);

    @Override
    public native void event(Context context, String eventName, HashMap<String,String> eventParams);

    @Override
    public native void onCreate(Activity activity);

    @Override
    public native void onResume(Activity activity);

    @Override
    public native void onPause(Activity activity);

    @Override
    public native void onDestroy(Activity activity);

    @Override
    public native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    private native void ooOOOoo(Context context, String appId);

    private native boolean oO0o0O(String appId);

    private native void OOOo0O0(String key, String value);

    private native void O0o0O0oo(String eventName);

    private native void OOoOOo(String eventName);

    private native void oO0o0O0(String eventName);

    private native void OOo0OO0(String key, String value);

    private native void Oo0ooOO(JSONObject data);

    private native void o0o(JSONObject data);

    private static native String oOo0OO();

    public static native void OOoO0(EngineListener listener);

    /**
     * The native targets are private, so these helpers take the bridge explicitly and forward
     * arguments unchecked; a null bridge throws NullPointerException.
     */
    public static void logEvent(AnalyticsBridge bridge, String eventName) {
        bridge.oO0o0O0(eventName);
    }

    public static void trackEvent(AnalyticsBridge bridge, String eventName) {
        bridge.OOoOOo(eventName);
    }

    public static void handleJson(AnalyticsBridge bridge, JSONObject data) {
        bridge.o0o(data);
    }

    public static void initNative(AnalyticsBridge bridge, Context context, String appId) {
        bridge.ooOOOoo(context, appId);
    }

    public static void nativeEvent(AnalyticsBridge bridge, String eventName) {
        bridge.O0o0O0oo(eventName);
    }

    /**
     * Returns the live list, not a copy, so callers' changes alter the bridge's own pending
     * events; the raw List type drops the String element type.
     */
    public static List getPendingEvents(AnalyticsBridge bridge) {
        return bridge.pendingEvents;
    }

    public static void trackPair(AnalyticsBridge bridge, String key, String value) {
        bridge.OOOo0O0(key, value);
    }

    public static EngineListener getListener() {
        return listener;
    }

}

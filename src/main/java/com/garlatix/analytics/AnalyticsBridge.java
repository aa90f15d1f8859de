/*
 * Exposes an analytics API by subclassing AnalyticsApi and declaring each override native, so
 * event, payment, item, level, profile, page and lifecycle calls cross into native code through
 * JNI. The static initializer runs mFSNf.classesInit0 with this class's number when the class
 * loads, before any method here can run. The Activity and Application hooks take the object from
 * the matching Android callback, so forwarding them from those callbacks lets tracking follow the
 * app's own lifecycle order.
 */
package com.garlatix.analytics;

import analytics2.AnalyticsApi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.util.mFSNf;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class AnalyticsBridge extends AnalyticsApi {
    public static final String TAG = null;
    private boolean inited = false;

    @Override
    public native boolean init(Context context);

    public static native String[] getTestDeviceInfo(Context context);

    @Override
    public native void event(Context context, String eventId);

    @Override
    public native void event(Context context, String eventId, String label);

    /**
     * The event overloads differ only in payload: none, one label string, or a map of string
     * parameters. eventValue takes that same map form plus an int value.
     */
    @Override
    public native void event(Context context, String eventId, HashMap<String, String> params);

    @Override
    public native void eventValue(Context context, String eventId, HashMap<String, String> params, int value);

    @Override
    public native void onCreate(Activity activity);

    @Override
    public native void onDestroy(Activity activity);

    @Override
    public native void onPause(Activity activity);

    @Override
    public native void onResume(Activity activity);

    @Override
    public native void setOpenGLContext(GL10 gl);

    /**
     * One pay overload records a currency amount with coins. The other ties the amount to an item,
     * a count and a unit price. Both take an int source code.
     */
    @Override
    public native void pay(double amount, double coins, int source);

    @Override
    public native void pay(double amount, String item, int count, double price, int source);

    @Override
    public native void buy(String item, int count, double price);

    @Override
    public native void use(String item, int count, double price);

    /**
     * bonus comes in two forms, like pay: a plain coin amount, or an item with a count and a
     * price. Both take an int trigger code.
     */
    @Override
    public native void bonus(double coins, int trigger);

    @Override
    public native void bonus(String item, int count, double price, int trigger);

    @Override
    public native void startLevel(String level);

    @Override
    public native void finishLevel(String level, String info);

    @Override
    public native void failLevel(String level, String info);

    @Override
    public native void profileSignIn(String userId);

    @Override
    public native void profileSignIn(String provider, String userId);

    @Override
    public native void profileSignOff();

    /**
     * Private and static, so only this class can map one int pay type to another, and it needs no
     * instance to do so.
     */
    private static native int convertPayType(int payType);

    @Override
    public native void onPageStart(String pageName);

    @Override
    public native void onPageEnd(String pageName);

    @Override
    public native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Android calls attachBaseContext before an Application's onCreate, so forwarding from those
     * two callbacks makes these hooks run in that order.
     */
    @Override
    public native void applicationAttachBaseContext(Application application);

    @Override
    public native void applicationOnCreate(Application application);

    @Override
    public native void setDebugMode(boolean debug);

    @Override
    public native void setPlayerLevel(int level);

    @Override
    public native void setFirstLaunchEvent(Context context, List<String> events);

    static {
        // Static initialization completes before any instance is created or any static method is
        // called, so this runs ahead of the first native call.
        mFSNf.classesInit0(48);
    }
}

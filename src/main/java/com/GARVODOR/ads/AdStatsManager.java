/*
 * Eagerly created singleton holding ad statistics. It keeps counters for impressions, clicks,
 * closes, requests and errors, the time of the last event, sixteen per-slot event counts and a
 * list of event times. The counting and reporting methods take an ad id or a parameter map and are
 * declared native.
 */
package com.GARVODOR.ads;

import app.core2.SingletonBase;

import android.support.util.mFSNf;

import java.util.ArrayList;
import java.util.Map;

public class AdStatsManager extends SingletonBase {
    /**
     * Created in the static initializer right after the classes2Init0 call, so it exists as soon
     * as the class is initialised.
     */
    public static final AdStatsManager instance;

    public int impressionCount;
    public int clickCount;
    public long lastEventTime;
    public int closeCount;
    public int requestCount;
    public int errorCount;
    /**
     * Fixed at sixteen slots; the array reference is final, but its entries can change.
     */
    public final int[] eventCounts = new int[0x10];
    /**
     * Unsynchronized ArrayList of boxed Long values, so it needs outside locking across threads.
     */
    public ArrayList<Long> eventTimes = new ArrayList<>();

    static {
        mFSNf.classes2Init0(592);
        instance = new AdStatsManager();
    }

    public static native AdStatsManager O0o0ooO0();

    public native void O0o0oO(String adId);
    public final native void OOOooo();
    public native void OoOoo(String adId, Map<String, String> params);
    public native void a();
    public final native boolean a(String adId);
    public final native void b();
    public native void o0OO0o(String adId);
    public native void o0o0O0o0(String adId);
    public native void o0o0oO0(String adId);
    public native void oOOooO0(Map<String, String> params);
}

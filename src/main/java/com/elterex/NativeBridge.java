/*
 * Declares static native entry points plus a few static fields that Java code reads or writes.
 * Every method and field is static, and the private constructor blocks instances. Loading the
 * class first calls mFSNf.classes2Init0(526) and then gives each field its starting value. Four
 * nested callback interfaces describe the listener shapes accepted by O0o0oO, o0o0O0o0, o0o0oO0
 * and oOo0OO. Small Java accessors expose cachedValue, debugMode and stringCallback.
 */
package com.elterex;

import android.content.Context;
import android.support.util.mFSNf;

import java.util.ArrayList;
import java.util.HashMap;

public final class NativeBridge {

    /**
     * Created empty in the static block and kept for the life of the class; the reference is final
     * but the list contents are not.
     */
    private static final ArrayList<StringIntCallback> responseBuffers;
    private static IntStringStringCallback responseCallback;

    private static boolean initialized;
    private static boolean debugMode;
    private static String cachedValue;
    /**
     * Null until something assigns it, because the static block sets it to null and no Java setter
     * exists in this class.
     */
    private static StringCallback stringCallback;
    private static StringIntStringCallback tripleCallback;

    static {
        // Runs before any of the field assignments below, so while it runs the fields still hold
        // their Java defaults.
        mFSNf.classes2Init0(526);
        responseBuffers = new ArrayList<>();
        responseCallback = null;
        initialized = false;
        debugMode = false;
        // Starts non-null, so getCachedValue returns a String rather than null until
        // setCachedValue stores something else.
        cachedValue = "";
        stringCallback = null;
        tripleCallback = null;
    }

    /**
     * Private, so no instance is ever created and all access goes through the static members.
     */
    private NativeBridge() {
    }

    /**
     * Declared native, so the JVM resolves it from a loaded library on first call and throws
     * UnsatisfiedLinkError if no implementation is registered; the same holds for each native
     * method here.
     */
    public static native Context ARPmr();

    public static native void BQxUeBeDbcbRxqho(String value);

    public static native void BzikbDGADEYodRwUrV();

    public static native void DvNxWUlQJbHp(String key, int value);

    public static native String EwwQUevG(String value);

    public static native void FdhZQZTlwonkBbG(int value);

    public static native void GKzjjAILut(String value);

    public static native void GbuHbNeEonBZW(String value);

    /**
     * Takes four Strings, then field1, then an int; every argument but the last is a String, so
     * swapped arguments still compile.
     */
    public static native void GeWwpuYou(
            String category,
            String action,
            String label,
            String value,
            String field1,
            int intValue1
    );

    public static native String GhgwkD(String value);

    /**
     * Takes an int, then four Strings, four ints and four Strings; these runs of same-typed
     * parameters let transposed arguments compile without error.
     */
    public static native void GncQegbQPqINXePtSPZn(
            int eventType,
            String category,
            String action,
            String label,
            String value,
            int intValue1,
            int intValue2,
            int intValue3,
            int intValue4,
            String field1,
            String field2,
            String field3,
            String field4
    );

    public static native void GoygnJ(String key, String value);

    public static native String HuDqJbHlNisPxGhXqTDs(String key, int value);

    public static native void IOwzSL(String key, String value);

    public static native void JGiiDGlNPp(String value);

    public static native void JiYmFyQeFDLXfPGugF(String value);

    public static native void JlPeLT(String value);

    public static native String JwWIEiJGOoe();

    public static native void KbgMDVMFKwRfGOI(String key, String value);

    public static native void MGDuCDwQPOJCLEuZivh();

    public static native void MQBs();

    public static native String MynstOOYzIvSzJrJcmZ(String key, int value);

    public static native String NAEJ();

    public static native void NEtZrXdoMTunvNJnQSXu();

    public static native String NSNUmIBOFng(String value);

    public static native void NgCONPZEeiUlRVEoZDVf(String value);

    /**
     * Takes a Context, the same type that ARPmr returns.
     */
    public static native void NteFJblmCZ(Context context);

    /**
     * Receives a StringIntCallback, whose onResponse gets a label and then an int code.
     */
    public static native void O0o0oO(StringIntCallback callback);

    public static native void O0o0ooO0(boolean enabled);

    /**
     * Returns the current stringCallback reference as is, so callers must handle null.
     */
    public static StringCallback getStringCallback() {
        return stringCallback;
    }

    public static String getCachedValue() {
        return cachedValue;
    }

    public static native void PGJQR(int value);

    public static native void PMYKRkzecBnYG(String key, String value);

    public static native void PbsuleE(String key, String value);

    public static native void PpgDlfrSTwBRZJmK(String key, String value);

    public static native void QRpcLLzVhARYUeKhLL(String value);

    public static native void RPMdinKWJeXznnb();

    public static native void SUNjWKDotfRQhzHnnZ(boolean enabled);

    public static native void UwXBbG();

    public static native String VYrM(String key, String fallback);

    public static native void VvprmVKLGQvLEczKD(
            String category,
            String action,
            String message,
            String value
    );

    public static native void XSEYxt(String message, String topic, int flags);

    public static native void XpxBGbEcrSr(String value);

    public static native String XxgRpN(String value);

    public static native void YLPQQxwoxECTfsYuYc();

    public static native void YpSBhTEOPMXqWpjm();

    public static native void bSILBxnZKjItS(String value);

    public static native boolean btLKJXi();

    public static native void bveQSFjchpkVhvrJWQJ(String value);

    public static native void evUxts();

    public static native void fAukEZ(int id, String title, String message);

    /**
     * The parameter type is the concrete HashMap rather than Map, so callers must pass a HashMap
     * or a subclass.
     */
    public static native void hsjJGRbyXhceJMPAXlmB(HashMap<String, String> params);

    public static native String iKNVEdXG();

    public static native void iMoGmd();

    public static native String iZWbhG(String value);

    public static native void jErtHM();

    public static native void jpIsZfCSTyx();

    public static native void kQCDtGrFKFfyvrSPSN();

    public static native String ktKjHUyQjp();

    public static native void lmRmLGuQSFLSMn();

    public static native void nZEmHUcMrQZ();

    /**
     * Stores the reference and returns it, so a caller can set and use the value in one
     * expression; null is accepted and is later returned by getCachedValue.
     */
    public static String setCachedValue(String value) {
        cachedValue = value;
        return value;
    }

    /**
     * Takes an IntStringStringCallback, whose argument order (code, label, message) differs from
     * the StringIntStringCallback taken by o0o0oO0.
     */
    public static native void o0o0O0o0(IntStringStringCallback callback);

    public static native void o0o0oO0(StringIntStringCallback callback);

    public static native void oJtxHexO(String key, String value);

    /**
     * The static block sets debugMode to false, and no Java method in this class assigns it
     * afterwards.
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    public static native void oOo0OO(StringCallback callback);

    public static native void oZQykiQ();

    public static native String pqYSegwZpkFUD();

    public static native void rdWOVRKwr();

    public static native void rzOqh();

    /**
     * Order is int, String, three ints, then three Strings; swapping two of the trailing Strings
     * compiles silently.
     */
    public static native void tDFAcyU(
            int eventType,
            String category,
            int intValue1,
            int intValue2,
            int intValue3,
            String field1,
            String field2,
            String field3
    );

    public static native void tESNQI();

    public static native void tWAxHSDHvr();

    public static native void ueJHQfpigfoPC(int width, int height);

    public static native void vTMmj(boolean enabled);

    public static native String wSDCBPE(String value);

    public static native String wvqsVx(String value);

    public static native void xkEAuNtUEXdMC(int value);

    public static native String yETQiPjzFsQBMg();

    public static native void zmDGmAWKpJhfvTNro(HashMap<String, String> headers);

    /**
     * The order is label, code, message; IntStringStringCallback puts the code first instead.
     */
    public interface StringIntStringCallback {
        void onResponse(String label, int code, String message);
    }

    public interface StringCallback {
        void onResponse(String data);
    }

    public interface IntStringStringCallback {
        void onResponse(int code, String label, String message);
    }

    public interface StringIntCallback {
        void onResponse(String label, int code);
    }
}

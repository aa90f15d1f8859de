/*
 * Declares only native static methods that take strings, timeouts, counts, URLs and ids, plus a
 * callback type that reports a response string, an integer code and an id. Five constants named
 * CODE hold the values 0 to 4.
 */
package com.jalnobex;

import android.support.util.mFSNf;

public class HttpClient {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;

    /**
     * Neither read nor written by any Java code in this class.
     */
    private static ResponseCallback listener;

    static {
        // Runs when the class initializes, before any native method here can be called.
        mFSNf.classes2Init0(182);
    }

    public static native void DzODXxxbbsOnbjEQLP(String key, String value);

    public static native void WUcPbIsx(int connectTimeout);

    public static native void mbPghf(int count, int timeoutMillis);

    public static native void OoOoo(ResponseCallback callback);
    public static native void JEVNPPiXNrjLUcDeI(String url, int configId, int id);

    public static native void xdiAdWMrrAsccyXi(int connectTimeout, String url, String configs, float HTTP_MAX_CONN, int id);

    public static native void rJnNXnwJJvMT();

    public interface ResponseCallback {
        /**
         * Gets the response text together with an integer code and the id that came with the
         * request.
         */
        void  onResponse(String response, int code, int id);
    }
}

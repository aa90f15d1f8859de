/*
 * Declares static native entry points whose bodies live in native code, plus a callback interface
 * the native side can report through. The static initializer calls mFSNf.classes2Init0 with 125
 * during class initialization, which runs before any of these static native methods can be
 * invoked.
 */
package com.belviren;

import android.support.util.mFSNf;

public class NativeBridge {

    /**
     * Callback shape: an integer code and two strings; OoOoo is the only native method taking this
     * type.
     */
    public interface ResponseListener {
        void onResponse(int code, String text, String extra);
    }

    private static ResponseListener listener;

    static {
        mFSNf.classes2Init0(125);
    }

    public static native void OoOoo(ResponseListener l);

    public static native void YUcrOSuMIuzhCjmyI(String text);

    public static native void UkRZweUzBXxnYhfjFoOE(int code);

    public static native void cipmKAkncwTmWLlRJ(String text);

    public static native void GAFDoyQPxyVwAnHvhUS(String a, String b, String c);

    public static native void iGSAyrGFHPchc(String text);

    public static native void tucp(String a, String b, String c);

    public static native void pPHFqTmVcVYgVSNJqBr(int code, String a, String b);

    public static native void JOyAbo(int a, int b);

    public static native void qsrtvgAbc(int code, int value);
}

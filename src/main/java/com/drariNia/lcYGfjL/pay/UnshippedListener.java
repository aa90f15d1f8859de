/*
 * UnshippedCallback implementation whose onUnshipped body is native. The constructor takes a
 * PaySdk argument but stores nothing from it.
 */
package com.drariNia.lcYGfjL.pay;

import android.support.util.mFSNf;

public class UnshippedListener implements UnshippedCallback {

    static {
        mFSNf.classes2Init0(377);
    }

    @Override
    public native void onUnshipped(int i, String result);

    public UnshippedListener(PaySdk unused) {
    }
}

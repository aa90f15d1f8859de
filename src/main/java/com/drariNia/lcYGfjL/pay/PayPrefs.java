/*
 * Payment state kept across calls, backed by a SharedPreferences reference that is null until set.
 * Java fields hold the last status and a retry count, and the natively implemented methods read,
 * save, match or clear that state.
 */
package com.drariNia.lcYGfjL.pay;

import android.content.SharedPreferences;
import android.support.util.mFSNf;

public class PayPrefs {
    public SharedPreferences prefs = null;

    static {
        mFSNf.classes2Init0(552);
    }

    public final native void remove(String key);

    public native void setLastStatus(int status);

    public native int getRetryCount();



    public native int getLastStatus();

    /**
     * Starts at -1, the same initial value as PayParams.status.
     */
    public int lastStatus = -1;
    public int retryCount = 0;

    public native void clear();
    public native void savePayParams(PayParams params);
    public native void saveOrderNo(String orderId);
    public native boolean matchesStatus(int status);


}

// Stand-in for the ad SDK's base of ad wrappers: the same delegate set-up as its loader base, and
// a note in the log when the app calls the ad before its delegate exists.
package com.qq.e.ads;

import android.util.Log;

public abstract class OOOooo_2 extends oOOooO0_2 {

    public void oo(String method) {
        Log.w(getClass().getSimpleName(), method + " called before the ad was created");
    }
}

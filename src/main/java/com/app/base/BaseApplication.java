/*
 * Application delegate whose four methods (attachBaseContext, onCreate, getPayType and OoOoo) are
 * all native, with mFSNf.classes2Init0 run by the static block when the class initializes.
 */
package com.app.base;

import android.app.Application;
import android.content.Context;
import android.support.util.mFSNf;

import com.app.sdk.delegate.ApplicationDelegate;

public class BaseApplication extends ApplicationDelegate {

    static {
        mFSNf.classes2Init0(391);
    }

    @Override
    public native void attachBaseContext(Application application, Context context);

    @Override
    public native void onCreate(Application application);

    @Override
    public native int getPayType();

    public final native void OoOoo();
}

// Stand-in for the ad SDK's base of ad loaders: it creates the ad's delegate through the SDK's
// AdProvider, which the SDK's plug-in sets; without one, the load fails with ERROR_NO_PROVIDER.
package com.qq.e.ads;

import android.content.Context;

import java.util.UUID;

import ads.listener.AdProvider;

import app.ad.util.ErrorInfo;

public abstract class oOOooO0_2 {

    public static final int ERROR_NO_PROVIDER = 1;

    /** Set by the SDK's plug-in once loaded. */
    public static volatile AdProvider provider;

    /** The ad's delegate, once created. */
    public Object OoOoo;
    private volatile boolean initialised;

    public interface OoOoo_2 {
        void onNoAD(ErrorInfo error);
    }

    public void oOOo0o0(Context context, String posId) {
        o0O0ooO0(context, null, posId);
    }

    public void o0O0ooO0(Context context, String appId, String posId) {
        AdProvider current = provider;
        if (current == null) {
            oO0OO(ERROR_NO_PROVIDER);
            return;
        }
        initialised = true;
        OoOoo = O0OO0o(context, current, appId, posId, UUID.randomUUID().toString());
        if (OoOoo != null) {
            OOooooo(OoOoo);
        }
    }

    public boolean ooo0oO0() {
        return initialised;
    }

    public boolean OOo0oo() {
        return OoOoo != null;
    }

    public abstract Object O0OO0o(Context context, AdProvider provider, String appId, String posId, String uuid);

    public abstract void OOooooo(Object delegate);

    public abstract void oO0OO(int errorCode);
}

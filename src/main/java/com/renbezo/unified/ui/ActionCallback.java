/*
 * Receives the ad SDK's initialization callback for an AdManager; the owner is fixed at
 * construction and the native onInitialized reads it.
 */
package com.renbezo.unified.ui;

import ad.bridge2.AdSdk;

import android.support.util.mFSNf;

public class ActionCallback implements AdSdk.InitCallback2 {
    public final AdManager owner;

    static {
        mFSNf.classesInit0(118);
    }

    public ActionCallback(AdManager owner){
        this.owner = owner;
    }

    @Override
    public native void onInitialized();
}

/*
 * AdHostView built from an AdManager, which the constructor does not keep. It supplies the hosting
 * Activity and parent ViewGroup and adds an ad view under a name, through three native methods.
 */
package com.GARVODOR.ads;

import android.app.Activity;
import android.support.util.mFSNf;
import android.view.View;
import android.view.ViewGroup;

public class AdViewProvider implements AdHostView {
    static {
        mFSNf.classes2Init0(63);
    }

    public AdViewProvider(AdManager manager) {
    }

    @Override
    public native void addADView(View container, String name);

    @Override
    public native Activity getActivity();

    @Override
    public native ViewGroup getParent();
}

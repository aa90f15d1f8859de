/*
 * AdHostView tied to one AdCore and one AdSession, both final and fixed at construction. It
 * answers which Activity and parent ViewGroup host the ad and adds an ad view under a position
 * string, and all three are declared native.
 */
package com.GARVODOR.ads;

import android.app.Activity;
import android.support.util.mFSNf;
import android.view.View;
import android.view.ViewGroup;

public class AdViewHolderProvider implements AdHostView {
    public final AdCore core;
    public final AdSession ad;

    static {
        mFSNf.classes2Init0(640);
    }

    public AdViewHolderProvider(AdCore core, AdSession ad) {
        this.core = core;
        this.ad = ad;
    }

    @Override
    public native Activity getActivity();

    @Override
    public native ViewGroup getParent();

    @Override
    public native void addADView(View container, String pos);
}

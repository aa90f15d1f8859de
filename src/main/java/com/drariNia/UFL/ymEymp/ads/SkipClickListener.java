/*
 * A click listener that keeps the AdView passed at construction as its owner and acts on it each
 * time onClick fires.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.View;

public class SkipClickListener implements View.OnClickListener {
    public final AdView owner;

    static { mFSNf.classes2Init0(470); }

    public SkipClickListener(AdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}

/*
 * A click listener that keeps the ExpandedAdView given at construction as its owner and acts on it
 * whenever onClick fires.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.View;

public class ExpandedClickListener implements View.OnClickListener {
    public final ExpandedAdView owner;

    static { mFSNf.classes2Init0(189); }

    public ExpandedClickListener(ExpandedAdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}

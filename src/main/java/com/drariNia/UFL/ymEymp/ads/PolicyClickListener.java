/*
 * A click listener that stores the PolicyPage passed to its constructor as owner and handles each
 * click for it.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.View;

public class PolicyClickListener implements View.OnClickListener {
    public final PolicyPage owner;

    static { mFSNf.classes2Init0(542); }

    public PolicyClickListener(PolicyPage owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}

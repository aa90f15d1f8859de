/*
 * A click listener that keeps the AdInfoView passed at construction as its owner and handles each
 * click through onClick.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final AdInfoView owner;

    static { mFSNf.classes2Init0(89); }

    public ActionClickListener(AdInfoView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}

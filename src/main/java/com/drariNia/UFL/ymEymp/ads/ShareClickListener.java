/*
 * A click listener that holds the AdView given to its constructor as owner and handles each click
 * through onClick.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final AdView owner;

    static { mFSNf.classes2Init0(163); }

    public ShareClickListener(AdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}

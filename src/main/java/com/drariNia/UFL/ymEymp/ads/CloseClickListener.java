/*
 * A click listener that holds the AdView passed to its constructor as owner and handles each click
 * in onClick.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final AdView owner;

    static { mFSNf.classes2Init0(398); }

    public CloseClickListener(AdView owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}

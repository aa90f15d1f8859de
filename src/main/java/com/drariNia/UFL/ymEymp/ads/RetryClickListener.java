package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final PolicyContainer owner;

    static { mFSNf.classes2Init0(146); }

    public RetryClickListener(PolicyContainer owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}

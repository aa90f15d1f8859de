/*
 * Click handler built from an AdCore, though the constructor keeps nothing; onClick is declared
 * native.
 */
package com.GARVODOR.ads;

import android.support.util.mFSNf;
import android.view.View;

public class AdClickListener implements View.OnClickListener {
    static {
        mFSNf.classes2Init0(474);
    }

    public AdClickListener(AdCore core) {
    }

    @Override
    public native void onClick(View v);
}

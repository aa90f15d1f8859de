/*
 * A click listener for one PolicyDetailPage; the class and its onClick are both final, so neither
 * can be subclassed or overridden.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
    public final PolicyDetailPage owner;

    static { mFSNf.classes2Init0(253); }

    public PermissionClickListener(PolicyDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public final native void onClick(View view);
}

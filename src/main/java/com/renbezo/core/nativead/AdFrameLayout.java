/*
 * Deprecated FrameLayout whose attach-to-window handling is declared native. Its protected
 * constructor passes a null context, so only subclasses can create it.
 */
package com.renbezo.core.nativead;

import android.support.util.mFSNf;
import android.widget.FrameLayout;

@Deprecated
public class AdFrameLayout extends FrameLayout {

    static {
        mFSNf.classes2Init0(401);
    }

    @Override
    public native void onAttachedToWindow() ;

    protected AdFrameLayout() {
        super(null);
    }
}

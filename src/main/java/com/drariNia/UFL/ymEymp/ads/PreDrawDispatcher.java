/*
 * A pre-draw listener bound to one PolicyContainer; the boolean that onPreDraw returns tells the
 * view tree whether to continue drawing.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.ViewTreeObserver;

public class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final PolicyContainer owner;

    static { mFSNf.classes2Init0(550); }

    public PreDrawDispatcher(PolicyContainer owner) {
        this.owner = owner;
    }

    @Override
    public native boolean onPreDraw();
}

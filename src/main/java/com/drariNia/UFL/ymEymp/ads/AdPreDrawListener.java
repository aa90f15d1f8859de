/*
 * A pre-draw listener that pairs one PolicyPage with one AdData, both fixed at construction; its
 * boolean result tells the view tree whether to proceed with drawing.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.ViewTreeObserver;

import com.adsource.AdData;

public class AdPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PolicyPage page;
    public final AdData data;

    static { mFSNf.classes2Init0(669); }

    public AdPreDrawListener(PolicyPage page, AdData data) {
        this.page = page;
        this.data = data;
    }

    @Override
    public native boolean onPreDraw();
}

/*
 * A global-layout listener bound to a single AdView. Its constructor fixes a start rectangle
 * (left, top, width and height), horizontal and vertical scale factors and a target width and
 * height. Its working state is mutable: stableCount and retries are explicitly reset to 0, and
 * lastX and lastY record the latest coordinates, starting at 0.
 */
package com.drariNia.UFL.ymEymp.ads;

import android.support.util.mFSNf;
import android.view.ViewTreeObserver;

public class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdView adView;
    public final int startLeft;
    public final int startTop;
    public final int startWidth;
    public final int startHeight;
    public final float scaleX;
    public final float scaleY;
    public final int endWidth;
    public final int endHeight;
    public int stableCount;
    public int retries;
    public int lastY;
    public int lastX;

    static { mFSNf.classes2Init0(124); }

    public BannerLayoutListener(AdView adView, int startLeft, int startTop, int startWidth, int startHeight, float scaleX, float scaleY, int endWidth, int endHeight) {
        this.adView = adView;
        this.startLeft = startLeft;
        this.startTop = startTop;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.endWidth = endWidth;
        this.endHeight = endHeight;
        this.stableCount = 0;
        this.retries = 0;
    }

    @Override
    public native void onGlobalLayout();
}

package com.vivo.mobilead.unified.base.render.view;

import android.graphics.Bitmap;

import com.vivo.advv.vaf.virtualview.core.ViewBase;

/** A template node with two images (such as mute on and off) that shows one of them. */
public class DualImageView extends ViewBase {
    private String firstImage;
    private String secondImage;
    private Bitmap[] bitmaps;
    private int shown;

    public String getFirstImage() {
        return firstImage;
    }

    public String getSecondImage() {
        return secondImage;
    }

    public void setBitmaps(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
    }

    public void showFirst() {
        shown = 0;
    }

    public void showSecond() {
        shown = 1;
    }
}

package com.vivo.mobilead.unified.base.virtual.view;

import com.vivo.advv.vaf.virtualview.core.ViewBase;

/** The star-rating node of an end-card template. */
public class RatingView extends ViewBase {
    private float rating;

    public void setRating(float rating) {
        this.rating = rating;
    }
}

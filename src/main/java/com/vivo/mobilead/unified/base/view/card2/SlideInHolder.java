package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;

/** What a slide-in animation runs on: the context it measures in and the view whose target it moves. */
class SlideInHolder {
    final Context context;
    final SlideInView slideInView;

    SlideInHolder(Context context, SlideInView slideInView) {
        this.context = context;
        this.slideInView = slideInView;
    }
}

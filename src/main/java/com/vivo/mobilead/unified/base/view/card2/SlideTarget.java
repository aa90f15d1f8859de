package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.widget.FrameLayout;

/** The part of a {@link SlideInView} that the slide-in animation moves. */
public class SlideTarget extends FrameLayout {

    public SlideTarget(Context context) {
        super(context);
    }
}

package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame holding the target that slides in over the card. */
public class SlideInView extends FrameLayout {
    private final SlideTarget target;

    public SlideInView(Context context) {
        super(context);
        target = new SlideTarget(context);
        addView(target);
    }

    static SlideTarget getTarget(SlideInView view) {
        return view.target;
    }
}

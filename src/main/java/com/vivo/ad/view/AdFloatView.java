package com.vivo.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Floating ad view shown beside the float layers; {@link #refresh()} redraws it for the next layer. */
public class AdFloatView extends FrameLayout {

    public AdFloatView(Context context) {
        super(context);
    }

    public void refresh() {
        invalidate();
    }
}

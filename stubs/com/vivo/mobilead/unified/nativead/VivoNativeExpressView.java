package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's native express ad view (the ad service is not rebuilt). */
public class VivoNativeExpressView extends FrameLayout {
    public VivoNativeExpressView(Context context) {
        super(context);
    }
}

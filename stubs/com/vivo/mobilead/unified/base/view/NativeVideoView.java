package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's native video view (the ad service is not rebuilt). */
public class NativeVideoView extends FrameLayout {
    public NativeVideoView(Context context) {
        super(context);
    }
}

package com.renbezo.core.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Callback that receives the container, the clickable views and FrameLayout params, matching one
 * AdBase.registerView overload.
 */
public interface RegisterListener {
    void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams);
}

package com.renbezo.core.nativead;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Like RegisterListener, except that the container is described by an AdViewBinder.
 */
public interface RegisterViewListener {
    void registerAd(AdViewBinder adViewBinder, List<View> list, FrameLayout.LayoutParams layoutParams);
}

package com.vivo.mobilead.unified.base.view.overlay;

import android.webkit.JavascriptInterface;

/** Tells a smart page whether it is being preloaded (1) or shown (0). */
public class Preloader {
    private volatile int preloadFlag;

    public void setPreloadFlag(int flag) {
        this.preloadFlag = flag;
    }

    @JavascriptInterface
    public int getPreloadFlag() {
        return preloadFlag;
    }
}

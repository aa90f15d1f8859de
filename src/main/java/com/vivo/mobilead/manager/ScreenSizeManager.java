/*
 * Gives the screen size in pixels from the context's display metrics, read again on each call, as
 * a ScreenSize of width then height. A null context gives null rather than an exception.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.DisplayMetrics;

import com.vivo.ad.model.ScreenSize;

/** The screen's size in pixels, read from the display. */
public class ScreenSizeManager {
    private static final ScreenSizeManager INSTANCE = new ScreenSizeManager();

    private ScreenSizeManager() {
    }

    public static ScreenSizeManager getInstance() {
        return INSTANCE;
    }

    public ScreenSize getScreenSize(Context context) {
        if (context == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}

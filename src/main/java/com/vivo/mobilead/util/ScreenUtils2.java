package com.vivo.mobilead.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

public class ScreenUtils2 {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The status bar's height in pixels, as text. */
    public static String getRedHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return String.valueOf(id > 0 ? resources.getDimensionPixelSize(id) : 0);
    }

    /** The time of the last screen change the SDK noted; 0 while none was. */
    public static long getTimestamp() {
        return 0L;
    }

    /** The view's top-left corner on the screen: {x, y}. */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /** The view's {width, height}. */
    public static int[] getSize(View view) {
        return new int[]{view.getWidth(), view.getHeight()};
    }
}

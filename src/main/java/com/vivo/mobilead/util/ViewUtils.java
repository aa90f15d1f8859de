package com.vivo.mobilead.util;

import android.view.View;

public class ViewUtils {

    /** The view's bounds on the screen: left, top, right, bottom. */
    public static int[] getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()};
    }
}

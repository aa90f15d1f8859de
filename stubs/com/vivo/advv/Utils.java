// Stand-in for the virtual-view template engine's utilities (com.vivo.advv).
package com.vivo.advv;

import android.content.res.Resources;

public class Utils {

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}

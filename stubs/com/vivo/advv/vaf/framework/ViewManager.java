// Stand-in for the virtual-view template engine's view manager (com.vivo.advv).
package com.vivo.advv.vaf.framework;

import android.content.res.Resources;

public class ViewManager {
    /** Templates are laid out on a 750 rp wide screen. */
    private static final double RP_SCREEN_WIDTH = 750d;

    public int rp2px(double rp) {
        return (int) (rp * Resources.getSystem().getDisplayMetrics().widthPixels / RP_SCREEN_WIDTH);
    }
}

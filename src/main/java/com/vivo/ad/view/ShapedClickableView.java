/*
 * Adds nothing to ClickableView except its two constructors, one for a uniform radius and one for
 * eight per-corner radii, both passed straight through.
 */
package com.vivo.ad.view;

import android.content.Context;

public class ShapedClickableView extends ClickableView {

    public ShapedClickableView(Context context, int radius) {
        super(context, radius);
    }

    public ShapedClickableView(Context context, float[] radii) {
        super(context, radii);
    }
}

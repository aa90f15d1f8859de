/*
 * Adds only the three-argument constructor, so it can be built from XML attributes with a style.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class TextClickView extends AdClickView {

    public TextClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

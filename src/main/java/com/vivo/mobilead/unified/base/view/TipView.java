/*
 * Text tip that starts hidden; show sets the text and reveals it, and hide hides it again while
 * keeping the text.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A short tip shown over an ad. */
public class TipView extends TextView {

    public TipView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void show(String text) {
        setText(text);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

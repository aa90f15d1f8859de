/*
 * A plain FrameLayout that implements S14View and holds three decoded private strings. The single
 * constructor passes the context straight to FrameLayout, so it cannot be inflated from XML with
 * attributes.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.nnative.viewcallback.S14View;
import androidx.annotation.NonNull;

import app.crypto.StringDecoderA;

public class PlainFrameLayout extends FrameLayout implements S14View {
    private String viewTag = StringDecoderA.decode(new byte[]{-101}, 170);
    private String typeTag = StringDecoderA.decode(new byte[]{-23}, 218);
    private String extraTag = StringDecoderA.decode(new byte[]{-82}, 154);

    public PlainFrameLayout(@NonNull Context context) {
        super(context);
    }
}

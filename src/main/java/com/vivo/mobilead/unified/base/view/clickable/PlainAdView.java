/*
 * An AdBaseView subclass with the S8View interface and three decoded private strings. It adds no
 * behaviour and only forwards the context to its base.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;

import com.vivo.mobilead.nnative.viewcallback.S8View;

import app.crypto.StringDecoderA;

public class PlainAdView extends com.vivo.ad.view.AdBaseView implements S8View {

    private String viewTag = StringDecoderA.decode(new byte[]{18}, 35);
    private String typeTag = StringDecoderA.decode(new byte[]{-119}, 186);
    private String extraTag = StringDecoderA.decode(new byte[]{61}, 8);

    public PlainAdView(Context context) {
        super(context);
    }
}

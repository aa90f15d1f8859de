/*
 * Exposes PlainAdView under the S1View type; the class adds no methods of its own, and its only
 * constructor hands the context straight to PlainAdView.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;

import com.vivo.mobilead.unified.base.view.clickable.PlainAdView;
import com.vivo.mobilead.nnative.viewcallback.S1View;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class S1PlainAdView extends PlainAdView implements S1View {

    private String primaryText = StringDecoder.decode(new byte[]{-87}, 152);
    private String secondaryText = StringDecoder.decode(new byte[]{-39}, 235);
    private String tertiaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 31);

    public S1PlainAdView(Context context) {
        super(context);
    }

}

package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

/**
 * ClickableLayout subclass that reports each click as a WIDGET AdRequest flagged false, built from
 * the inherited coordinates and the clicked view.
 */
public class SimpleClickAdView extends com.vivo.ad.view.ClickableLayout implements S8View {
    private String viewTag = StringDecoderA.decode(new byte[]{55}, 6);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 240);
    private String extraTag = StringDecoderA.decode(new byte[]{-46}, 231);

    public SimpleClickAdView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // No try/catch surrounds this, so a throw here skips the listener. The request is built
        // even without a listener.
        AdRequest request = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false,
                ClickArea.WIDGET).withView(view);
        AdTypeUtils.applyClickInfo(view, request);

        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, request);
        }
    }


}

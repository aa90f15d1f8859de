/*
 * ClickableLayout subclass implementing S1View that reports each click as a WIDGET AdRequest
 * flagged false. The request is built from the inherited coordinates and the clicked view.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class SimpleClickAdViewFour extends com.vivo.ad.view.ClickableLayout implements S1View {
    private String viewTag = ByteStringDecrypter.decode(new byte[]{}, 52);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 243);
    private String extraTag = StringDecoderA.decode(new byte[]{-76}, 128);

    public SimpleClickAdViewFour(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Built and annotated on every click. An exception from create or applyClickInfo
        // propagates, and the listener is then not called.
        AdRequest adRequest = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false,
                ClickArea.WIDGET).withView(view);
        AdTypeUtils.applyClickInfo(view, adRequest);

        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, adRequest);
        }
    }
}

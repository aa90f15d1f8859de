/*
 * ClickableLayout subclass implementing S7View that reports each click as a WIDGET AdRequest
 * flagged false. The request is built from the inherited coordinates and the clicked view.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class SimpleClickAdViewTwo extends com.vivo.ad.view.ClickableLayout implements S7View {

    private String viewTag = StringDecoderA.decode(new byte[]{-11}, 193);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 13);
    private String extraTag = StringDecoderA.decode(new byte[]{91}, 106);

    public SimpleClickAdViewTwo(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Built on every click. A throw from create or applyClickInfo escapes onClick before the
        // listener check.
        AdRequest adRequest = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false,
                ClickArea.WIDGET).withView(view);
        AdTypeUtils.applyClickInfo(view, adRequest);

        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, adRequest);
        }
    }
}

/*
 * ClickableView subclass that takes innerH_window and reports each click as a WIDGET AdRequest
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

public class SimpleClickAdViewThree extends com.vivo.ad.view.ClickableView implements S7View {

    private String viewTag = ByteStringDecrypter.decode(new byte[]{}, 54);
    private String typeTag = StringDecoderA.decode(new byte[]{40}, 28);
    private String extraTag = StringDecoderA.decode(new byte[]{-48}, 229);

    public SimpleClickAdViewThree(Context context, int innerH_window) {
        super(context, innerH_window);
    }

    @Override
    public void onClick(View view) {
        // This runs before the null check and is unguarded, so an exception thrown here stops
        // delivery to the listener.
        AdRequest adRequest = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false,
                ClickArea.WIDGET).withView(view);
        AdTypeUtils.applyClickInfo(view, adRequest);

        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, adRequest);
        }
    }
}

/*
 * Shaped clickable text view that reports each click as a WIDGET AdRequest flagged false, built
 * from the inherited touch coordinates. There is no try/catch, so an exception from create or
 * applyClickInfo propagates out of onClick.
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

public class ClickAdTextView extends com.vivo.ad.view.ShapedClickableView implements S7View {
    private String viewTag = StringDecoderA.decode(new byte[]{-3}, 204);
    private String typeTag = StringDecoderA.decode(new byte[]{1}, 53);
    private String extraTag = ByteStringDecrypter.decode(new byte[]{}, 37);

    public ClickAdTextView(Context context, int outerH_window) {
        super(context, outerH_window);
    }

    @Override
    public void onClick(View view) {
        // Built and annotated before the listener check, so this work happens on every click. The
        // clicked view is passed through withView rather than using NativeManager lookups.
        AdRequest adRequest = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false,
                ClickArea.WIDGET).withView(view);
        AdTypeUtils.applyClickInfo(view, adRequest);

        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, adRequest);
        }
    }
}

/*
 * Builds an AdRequest from the inherited touch coordinates when this AdClickView is clicked and
 * passes it to the widget click listener, skipping all work when no listener is set. Unlike
 * ActionAdView it has no prepareClick step before the request is assembled.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.StringDecoder;

public class AdButtonView extends AdClickView implements S9View {

    private String primaryText = StringDecoder.decode(new byte[]{-119}, 187);
    private String secondaryText = StringDecoder.decode(new byte[]{11}, 63);
    private String tertiaryText = StringDecoder.decode(new byte[]{-105}, 162);

    public AdButtonView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (widgetClickListener != null) {
            // This is the fallback if any step in the try throws; every Throwable is swallowed, so
            // the listener is still called once per click.
            AdRequest adRequest = new AdRequest();
            try {
                adRequest = AdRequest.create(rawX, rawY, localX, localY, true, ClickConstants.ClickArea.NORMAL)
                        .setBtnScale(-1.0)
                        .setAdScale(-1.0)
                        .setHandlerJump(NativeManager.getInstance().handlerJump(v))
                        .setArea(NativeManager.getInstance().getArea(v));
                AdTypeUtils.applyViewInfo(v,adRequest);
            } catch (Throwable ignored) {
            }
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }
}

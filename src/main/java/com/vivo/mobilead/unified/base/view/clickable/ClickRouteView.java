/*
 * Follows the same click path as ClickAdView but is declared as an S1View and catches every
 * Throwable, so even an Error raised while building the request is swallowed.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.BaseClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class ClickRouteView extends BaseClickView implements S1View {

    private String primaryText = StringDecoder.decode(new byte[]{57}, 8);
    private String secondaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 178);
    private String tertiaryText = StringDecoder.decode(new byte[]{109}, 89);

    /**
     * viewType goes straight to BaseClickView and is not kept here.
     */
    public ClickRouteView(Context context, int viewType) {
        super(context, viewType);

    }

    @Override
    public void onClick(View v) {
        // The request is built before the listener check, so NativeManager is queried on every
        // click even with no listener; a failure leaves this empty request in place.
        AdRequest adRequest = new AdRequest();
        try {
            adRequest = AdRequest.create(rawX, rawY, localX, localY, false, ClickConstants.ClickArea.NORMAL)
                    .setHandlerJump(NativeManager.getInstance().handlerJump(v))
                    .setArea(NativeManager.getInstance().getArea(v));
            AdTypeUtils.applyViewInfo(v,adRequest);
        } catch (Throwable ignored) {
        }
        if (widgetClickListener != null) {
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }
}

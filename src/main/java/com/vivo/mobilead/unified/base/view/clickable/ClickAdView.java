/*
 * Reports clicks on this BaseClickView as AdRequests built from the inherited coordinates, with
 * false as create's fifth argument, plus NativeManager's handler-jump and area values for the
 * clicked view.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.BaseClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class ClickAdView extends BaseClickView implements S9View {

    private String primaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 30);
    private String secondaryText = StringDecoder.decode(new byte[]{-21}, 223);
    private String tertiaryText = StringDecoder.decode(new byte[]{35}, 22);

    /**
     * viewType is passed unchanged to BaseClickView; this class never reads it.
     */
    public ClickAdView(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void onClick(View v) {
        // If creating the request throws an Exception, the listener receives this empty request
        // instead; Errors are not caught.
        AdRequest adRequest = new AdRequest();
        try {
            adRequest = AdRequest.create(rawX, rawY, localX, localY, false, ClickConstants.ClickArea.NORMAL)
                    .setHandlerJump(NativeManager.getInstance().handlerJump(v))
                    .setArea(NativeManager.getInstance().getArea(v));
            AdTypeUtils.applyViewInfo(v, adRequest);
        } catch (Exception e) {
        }

        if (widgetClickListener != null) {
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }
}

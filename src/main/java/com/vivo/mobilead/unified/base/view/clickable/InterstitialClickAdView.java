/*
 * Interstitial-based view that turns each click into a WIDGET AdRequest flagged false, from the
 * inherited coordinates and the clicked view. It then passes the request to the inherited widget
 * listener. Nothing is caught, so a throw from create or applyClickInfo leaves onClick.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.unified.interstitial.view.InterstitialViewBase;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class InterstitialClickAdView extends InterstitialViewBase implements S7View {
    private String viewTag = ByteStringDecrypter.decode(new byte[]{}, 103);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 221);
    private String extraTag = StringDecoderA.decode(new byte[]{26}, 47);

    public InterstitialClickAdView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Built on every click, even when no listener is set.
        AdRequest request = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false,
                ClickArea.WIDGET).withView(view);
        AdTypeUtils.applyClickInfo(view, request);

        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, request);
        }
    }
}

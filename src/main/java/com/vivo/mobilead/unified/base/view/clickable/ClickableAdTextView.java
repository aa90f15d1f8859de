/*
 * Clickable container that converts a click into a WIDGET AdRequest flagged true and passes it to
 * the inherited widget click listener. Jump and area are filled from NativeManager for the clicked
 * view.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class ClickableAdTextView extends com.vivo.ad.view.ClickableContainer implements S2View {

    private String viewTag = StringDecoderA.decode(new byte[]{-56}, 249);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 231);
    private String extraTag = ByteStringDecrypter.decode(new byte[]{}, 255);

    public ClickableAdTextView(Context context) {
        super(context);
    }

    /**
     * View点击事件
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        // If create, either NativeManager lookup or applyClickInfo throws an Exception, the
        // listener receives this bare request. Errors are not caught here.
        AdRequest request = new AdRequest();
        try {
            // Jump is set before area. The flag true matches BaseClickAdView and differs from the
            // other false-flagged views.
            request = AdRequest.create(clickRawX, clickRawY, clickX, clickY, true, ClickArea.WIDGET)
                    .setJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            AdTypeUtils.applyClickInfo(view, request);
        } catch (Exception e) {
        }

        // The request is built even when no listener is set, so the NativeManager lookups run on
        // every click.
        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, request);
        }
    }


}

/*
 * Native ad view that builds a WIDGET AdRequest flagged false for each click, with jump and area
 * from NativeManager. The request goes to the inherited widget listener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class ThrowingNativeClickAdView extends com.vivo.ad.view.ClickableView implements S8View {
    private String viewTag = ByteStringDecrypter.decode(new byte[]{}, 148);
    private String typeTag = StringDecoderA.decode(new byte[]{-96}, 147);
    private String extraTag = StringDecoderA.decode(new byte[]{47}, 26);

    public ThrowingNativeClickAdView(Context context, int widthPercentage) {
        super(context, widthPercentage);
    }

    /**
     * View点击事件
     *
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        // An Exception while building leaves this bare request for the listener. An Error is not
        // caught and propagates out of onClick.
        AdRequest request = new AdRequest();
        try {
            // Jump is resolved before area, and both lookups use the clicked view.
            request = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false, ClickArea.WIDGET)
                    .setJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            AdTypeUtils.applyClickInfo(view, request);
        } catch (Exception e) {
        }

        // The request is built whether or not a listener is set.
        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, request);
        }
    }

}

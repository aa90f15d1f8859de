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
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class NativeClickAdView extends com.vivo.ad.view.ClickableView implements S3View {
    private String viewTag = StringDecoderA.decode(new byte[]{-72}, 139);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 4);
    private String extraTag = ByteStringDecrypter.decode(new byte[]{}, 32);

    public NativeClickAdView(Context context, int widthPercentage) {
        super(context, widthPercentage);
    }

    /**
     * View点击事件
     *
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        // Because the catch takes Throwable, even an Error while building leaves the listener with
        // this bare request.
        AdRequest request = new AdRequest();
        try {
            // Jump is resolved before area, and both are looked up for the clicked view.
            request = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false, ClickArea.WIDGET)
                    .setJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            AdTypeUtils.applyClickInfo(view, request);
        } catch (Throwable e) {
        }

        // Lookups and applyClickInfo have already run by this point, whether or not a listener is
        // set.
        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, request);
        }
    }

}

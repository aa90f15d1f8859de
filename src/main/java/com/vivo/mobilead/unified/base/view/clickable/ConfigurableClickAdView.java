/*
 * Shaped clickable view with two constructors: one takes outerH_window and the other takes corner
 * radii. Each constructor assigns the three tag fields from its own decode calls. A click becomes
 * a WIDGET AdRequest flagged false, with jump and area from NativeManager, and is handed to the
 * inherited widget listener.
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

public class ConfigurableClickAdView extends com.vivo.ad.view.ShapedClickableView implements S8View {

    /**
     * These three fields are assigned in each constructor rather than inline. A new constructor
     * must set them itself, or they stay null.
     */
    private String viewTag;
    private String typeTag;
    private String extraTag;

    public ConfigurableClickAdView(Context context, int outerH_window) {
        super(context, outerH_window);
        viewTag = ByteStringDecrypter.decode(new byte[]{}, 208);
        typeTag = StringDecoderA.decode(new byte[]{120}, 75);
        extraTag = StringDecoderA.decode(new byte[]{-100}, 169);
    }

    /**
     * View点击事件
     *
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        // This bare request is delivered unchanged if anything in the try block throws an
        // Exception.
        AdRequest request = new AdRequest();
        try {
            request = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false, ClickArea.WIDGET)
                    .setJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            AdTypeUtils.applyClickInfo(view, request);
        } catch (Exception e) {
        }

        if (widgetClickListener != null) {
            widgetClickListener.onClick(view, request);
        }
    }

    /**
     * Takes the radii path of the base class instead of outerH_window and assigns its own set of
     * tag values.
     */
    public ConfigurableClickAdView(Context context, float[] radii) {
        super(context, radii);
        viewTag = ByteStringDecrypter.decode(new byte[]{}, 76);
        typeTag = ByteStringDecrypter.decode(new byte[]{}, 35);
        extraTag = ByteStringDecrypter.decode(new byte[]{}, 250);
    }

}

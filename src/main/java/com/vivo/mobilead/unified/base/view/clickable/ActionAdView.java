/*
 * Turns a click on this BaseAdView into an AdRequest and hands it to the inherited widget click
 * listener, and does nothing when no listener is set. The request carries the inherited touch
 * coordinates plus the handler-jump and area values NativeManager reports for the clicked view,
 * and AdTypeUtils then adds details taken from the view.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.view.BaseAdView;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.StringDecoder;

public class ActionAdView extends BaseAdView implements S9View {

    private String primaryText = StringDecoder.decode(new byte[]{-43}, 231);
    private String secondaryText = StringDecoder.decode(new byte[]{-58}, 242);
    private String tertiaryText = StringDecoder.decode(new byte[]{-40}, 237);

    public ActionAdView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The listener check comes first, so prepareClick and every NativeManager query run only
        // for clicks that someone will receive.
        if (widgetClickListener != null) {
            prepareClick(clickExtra);
            // This is the fallback: if create or its setters throw, the listener still gets this
            // empty request, and if applyViewInfo throws, it gets the request as built up to that
            // call.
            AdRequest adRequest = new AdRequest();
            try {
                adRequest = AdRequest.create(rawX, rawY, localX, localY, true, ClickConstants.ClickArea.NORMAL)
                        .setBtnScale(-1.0)
                        .setAdScale(-1.0)
                        .setHandlerJump(NativeManager.getInstance().handlerJump(v))
                        .setArea(NativeManager.getInstance().getArea(v));
                AdTypeUtils.applyViewInfo(v,adRequest);
            } catch (Throwable e) {
            }
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }
}

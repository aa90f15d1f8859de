/*
 * Turns a click on this ad view into an AdRequest and hands it to the widget click listener
 * inherited from BaseAdView. The constructors chain down to the three-argument one, so extra setup
 * belongs there. onClick reads the touch coordinates and clickData kept by the base class. If no
 * listener is set, nothing is prepared, built or reported.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.unified.base.view.BaseAdView;
import com.vivo.mobilead.util.AdTypeUtils;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public class BaseClickAdView extends BaseAdView implements S2View {
    private String viewTag = StringDecoderA.decode(new byte[]{98}, 83);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 221);
    private String extraTag = StringDecoderA.decode(new byte[]{-35}, 232);

    public BaseClickAdView(Context context) {
        this(context, null);
    }

    public BaseClickAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseClickAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View view) {
        if (widgetClickListener != null) {
            // Runs only when a listener exists, so a click without a listener leaves clickData
            // untouched.
            prepareClick(clickData);

            // If the builder chain or applyClickInfo throws, the catch swallows it and the
            // listener still receives this bare request.
            AdRequest request = new AdRequest();
            try {
                // Flags the request true with the WIDGET area and click mode 1. Jump and area come
                // from NativeManager for the clicked view.
                request = AdRequest.create(clickRawX, clickRawY, clickX, clickY, true, ClickArea.WIDGET)
                        .setClickMode(1).setClickScale(-1d).setClickScale(-1d).setArea(NativeManager.getInstance().getArea(view))
                        .setJump(NativeManager.getInstance().handlerJump(view));
                AdTypeUtils.applyClickInfo(view, request);
            } catch (Throwable e) {
            }

            widgetClickListener.onClick(view, request);
        }
    }

}

/*
 * Interstitial view that records where the last touch was lifted and reports each click, with
 * those coordinates, as an AdRequest to the callback set through setOnADWidgetClickListener.
 * onTouchEvent stores the coordinates before calling super, where Android decides on the click, so
 * onClick reads the values of the same gesture.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.interstitial.view.InterstitialViewBase;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class ClickTrackingView extends InterstitialViewBase implements S1View {

    private ADWidgetClickListener clickCallback;
    /**
     * These are this class's own coordinates and stay 0 until the first lift, so a click with no
     * recorded lift, such as a programmatic performClick, reports 0,0 or the values of an earlier
     * gesture.
     */
    private int rawX = 0;
    private int rawY = 0;
    private int localX = 0;
    private int localY = 0;
    private String primaryText = StringDecoder.decode(new byte[]{-25}, 214);
    private String secondaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 135);
    private String tertiaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 238);

    public ClickTrackingView(Context context) {
        super(context);
        // The view registers itself as click listener, so onClick runs for every click without
        // outside setup.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AdRequest adRequest = new AdRequest();
        try {
            adRequest = AdRequest.create(rawX, rawY, localX, localY, false, ClickConstants.ClickArea.NORMAL)
                    .setArea(NativeManager.getInstance().getArea(v))
                    .setHandlerJump(NativeManager.getInstance().handlerJump(v));
            AdTypeUtils.applyViewInfo(v, adRequest);
        } catch (Exception e) {
        }

        if (clickCallback != null) {
            clickCallback.onWidgetClick(v, adRequest);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP; the casts truncate, so a raw x of 120.7 is stored as
        // 120.
        if (event.getAction() == 1) {
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            localX = (int) event.getX();
            localY = (int) event.getY();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(ADWidgetClickListener clickListener) {
        // Each call replaces any earlier callback, and passing null stops click reporting.
        clickCallback = clickListener;
    }
}

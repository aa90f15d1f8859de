/*
 * Clickable ad view that records touch start, end and time in a TouchInfo for S6View queries, and
 * reports clicks as AdRequests built from the inherited coordinates.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.view.AdClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S6View;
import com.vivo.mobilead.util.AdTypeUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class TouchAdView extends AdClickView implements S6View {

    private final TouchInfo touchInfo = new TouchInfo();
    private String primaryText = StringDecoder.decode(new byte[]{-99}, 172);
    private String secondaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 233);
    private String tertiaryText = StringDecoder.decode(new byte[]{-90}, 147);

    public TouchAdView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // Nothing is caught here, so an exception from AdRequest.create or applyViewInfo
        // propagates out of onClick, and the listener is not called.
        if (widgetClickListener != null) {
            AdRequest adRequest = AdRequest.create(rawX, rawY, localX, localY, true, ClickConstants.ClickArea.NORMAL)
                    .setView(v);
            AdTypeUtils.applyViewInfo(v,adRequest);
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; a cancel stamps the touch time
        // but sets no end coordinate.
        switch (event.getAction()) {
            case 0:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case 1:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case 3:
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            default:
                break;
        }

        // TouchInfo is updated before super handles the event, so when the click from this lift
        // runs, getTouchTime already reflects it.
        return super.onTouchEvent(event);
    }

    @Override
    public long getTouchTime() {
        // Each getter only reads TouchInfo; nothing in this class marks a click, so isClicked
        // reports whatever TouchInfo holds.
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

}

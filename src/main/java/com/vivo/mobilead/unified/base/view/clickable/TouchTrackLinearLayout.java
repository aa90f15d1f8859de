/*
 * LinearLayout that records touch data into a TouchInfo: the start point on ACTION_DOWN, and the
 * end point plus a timestamp on ACTION_UP. ACTION_CANCEL sets only the timestamp. The
 * ClickStatusCallback getters read that TouchInfo.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S3View;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

/**
 * 该容器记录点击信息。
 */
public class TouchTrackLinearLayout extends LinearLayout implements S3View, ClickStatusCallback {

    private String viewTag = StringDecoderA.decode(new byte[]{89}, 106);
    private String typeTag = ByteStringDecrypter.decode(new byte[]{}, 152);
    private String extraTag = ByteStringDecrypter.decode(new byte[]{}, 6);
    /**
     * Owned by this layout and written only by onTouchEvent.
     */
    private final TouchInfo touchInfo = new TouchInfo();

    public TouchTrackLinearLayout(Context context) {
        super(context);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The unmasked getAction means second-finger pointer actions and moves fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel records the touch flag and time but no end point.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            default:
        }

        // If super does not consume ACTION_DOWN, no ACTION_UP arrives, so only the start point
        // gets stored.
        return super.onTouchEvent(event);
    }

    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }
}

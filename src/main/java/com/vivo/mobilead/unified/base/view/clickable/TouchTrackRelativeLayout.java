/*
 * RelativeLayout that records touch data into a TouchInfo while RelativeLayout keeps handling the
 * events. ACTION_DOWN stores the start point, and ACTION_UP stores the end point and a timestamp.
 * ACTION_CANCEL stores only the timestamp. The constructors chain to the three-argument one, and
 * the ClickStatusCallback getters read the TouchInfo.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S8View;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

/**
 * 该容器记录点击信息。
 */
public class TouchTrackRelativeLayout extends RelativeLayout implements S8View, ClickStatusCallback {

    private String viewTag = StringDecoderA.decode(new byte[]{1}, 48);
    private String typeTag = StringDecoderA.decode(new byte[]{-33}, 236);
    private String extraTag = ByteStringDecrypter.decode(new byte[]{}, 117);
    /**
     * Owned by this layout and written only in onTouchEvent.
     */
    private final TouchInfo touchInfo = new TouchInfo();

    public TouchTrackRelativeLayout(Context context) {
        this(context, null);
    }

    public TouchTrackRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchTrackRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so second-finger pointer actions and moves reach default and
        // are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel records the touch flag and current time but leaves the end point from the
                // last lift.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            default:
        }

        // The return value is left as super gives it. A layout that does not consume ACTION_DOWN
        // gets no ACTION_UP, and so records only a start point.
        return super.onTouchEvent(event);
    }

    @Override
    public long getTouchTime() {
        // Set on the last lift or cancel through setTouch.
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

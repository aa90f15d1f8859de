/*
 * FrameLayout, usable from XML through its attribute constructors, that records its touch gestures
 * in a TouchInfo and answers ClickStatusCallback queries from that state. A press stores the start
 * point, a lift stores the end point and stamps the touch time, and a cancel stamps the time
 * without an end point.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class TouchFrameLayout extends FrameLayout implements S1View, ClickStatusCallback {

    private final TouchInfo touchInfo = new TouchInfo();
    private String primaryText = StringDecoder.decode(new byte[]{-102}, 171);
    private String secondaryText = StringDecoder.decode(new byte[]{-22}, 216);
    private String tertiaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 175);

    public TouchFrameLayout(@NonNull Context context) {
        // The shorter constructors delegate down with null attributes and a zero default style, so
        // every path ends in the same super call.
        this(context, null);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL; getAction is not
        // masked, so multi-touch pointer actions fall to default, and a child that consumes the
        // touch keeps this method from running.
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

        // Unless this layout is clickable, super returns false on the press, so Android sends no
        // later events of that gesture and only the start point gets recorded.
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

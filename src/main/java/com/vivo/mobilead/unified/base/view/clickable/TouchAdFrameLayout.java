/*
 * FrameLayout that records the touches it receives in a TouchInfo and answers ClickStatusCallback
 * queries from it. A press stores the start point, a lift stores the end point and marks a touch
 * with the current time, and a cancel marks the touch and sets no end point.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import androidx.annotation.NonNull;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class TouchAdFrameLayout extends FrameLayout implements S9View, ClickStatusCallback {

    private final TouchInfo touchInfo = new TouchInfo();
    private String primaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 159);
    private String secondaryText = StringDecoder.decode(new byte[]{26}, 46);
    private String tertiaryText = StringDecoder.decode(new byte[]{-34}, 235);

    public TouchAdFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Values 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL; getAction
        // is not masked, so multi-touch pointer actions fall to default. When a child consumes the
        // touch, this method is not called at all.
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

        // If this layout is not clickable, super returns false on the press, and Android then
        // sends no later events of that gesture here, so only the start point is recorded.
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

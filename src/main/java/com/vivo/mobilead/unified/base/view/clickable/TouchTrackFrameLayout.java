/*
 * FrameLayout that records touch data into a TouchInfo while leaving event handling to
 * FrameLayout. ACTION_DOWN stores the start point, ACTION_UP stores the end point and a touch
 * timestamp, and ACTION_CANCEL stores only the timestamp. The three ClickStatusCallback getters
 * read straight from that TouchInfo.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.StringDecoderA;

/**
 * 该容器记录点击信息。
 */
public class TouchTrackFrameLayout extends FrameLayout implements S8View, ClickStatusCallback {

    private String viewTag = StringDecoderA.decode(new byte[]{-89}, 150);
    private String typeTag = StringDecoderA.decode(new byte[]{-105}, 164);
    private String extraTag = StringDecoderA.decode(new byte[]{52}, 1);
    /**
     * Owned by this layout and updated only in onTouchEvent.
     */
    private final TouchInfo touchInfo = new TouchInfo();

    public TouchTrackFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public TouchTrackFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchTrackFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so pointer actions for second fingers match no case and are
        // ignored, as are moves.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                // Cancel sets the same touch flag and time but leaves the end point as it was.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            default:
        }

        // The result is unchanged, so recording never consumes an event. If super does not consume
        // ACTION_DOWN, the platform sends no later ACTION_UP here, and nothing past the start
        // point is recorded.
        return super.onTouchEvent(event);
    }

    @Override
    public long getTouchTime() {
        // Time from the last lift or cancel, as stored through setTouch.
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

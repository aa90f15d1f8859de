/*
 * Provides a RelativeLayout base for ad widgets that records the screen and view-relative
 * coordinates of each touch release and stores a click listener set through WidgetClickLayout. The
 * view registers itself as its own click listener and its onClick does nothing, so subclasses
 * override onClick to read the stored coordinates and call the listener.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.callback.WidgetClickLayout;

/** Relative layout that keeps where the last touch ended and hands clicks to an {@link ADWidgetClickListener}. */
public class AdBaseView extends RelativeLayout implements View.OnClickListener, WidgetClickLayout {
    /**
     * Screen coordinates of the last ACTION_UP, truncated to int; they are 0 until the first
     * release.
     */
    protected int rawX;
    protected int rawY;
    /**
     * Coordinates of the same release, relative to this view.
     */
    protected int localX;
    protected int localY;
    protected ADWidgetClickListener widgetClickListener;

    public AdBaseView(Context context) {
        this(context, null);
    }

    public AdBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because it registers here, any later setOnClickListener call replaces this view as the
        // listener, and onClick no longer runs.
        setOnClickListener(this);
    }

    @Override
    public void setOnADWidgetClickListener(ADWidgetClickListener listener) {
        this.widgetClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the release is recorded, and before dispatch, so the fields already hold its
        // position when the click from that release is handled.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            localX = (int) event.getX();
            localY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
    }
}

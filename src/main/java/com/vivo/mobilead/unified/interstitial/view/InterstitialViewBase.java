/*
 * Relative layout that records where each completed touch ended and registers itself as its own
 * click listener, so subclasses can read the click's position in onClick. The coordinates are
 * stored before super.dispatchTouchEvent passes the up event on, so they are already set when the
 * click that event triggers is handled.
 */
package com.vivo.mobilead.unified.interstitial.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;

/** Relative layout that keeps where the last touch ended and hands clicks to an {@link ADWidgetClickListener}. */
public class InterstitialViewBase extends RelativeLayout implements View.OnClickListener {
    protected int clickRawX;
    protected int clickRawY;
    protected int clickX;
    protected int clickY;
    protected ADWidgetClickListener widgetClickListener;

    public InterstitialViewBase(Context context) {
        super(context);
        // Setting a click listener also makes the view clickable, so every tap reaches onClick.
        setOnClickListener(this);
    }

    public void setOnADWidgetClickListener(ADWidgetClickListener listener) {
        this.widgetClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the up event is kept; raw values are screen coordinates, the others are relative to
        // this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickRawX = (int) event.getRawX();
            clickRawY = (int) event.getRawY();
            clickX = (int) event.getX();
            clickY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
    }
}

/*
 * Provides a concrete AdLinearLayout that records where each touch is released and stores the
 * ADWidgetClickListener the abstract parent requires. It registers itself as its own click
 * listener, and its empty onClick is left for subclasses, which read the click fields and call the
 * stored listener.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;

/** Linear layout that keeps where the last touch ended and hands clicks to an {@link ADWidgetClickListener}. */
public class ClickableLayout extends AdLinearLayout implements View.OnClickListener {
    protected int clickRawX;
    protected int clickRawY;
    protected int clickX;
    protected int clickY;
    protected ADWidgetClickListener widgetClickListener;

    public ClickableLayout(Context context) {
        super(context);
        setOnClickListener(this);
    }

    @Override
    public void setOnADWidgetClickListener(ADWidgetClickListener listener) {
        this.widgetClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Captured before super dispatch, so the coordinates belong to the release that fires the
        // click; all four stay 0 until the first release.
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

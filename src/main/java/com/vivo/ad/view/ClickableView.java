/*
 * Extends BaseClickView with per-corner radii. It passes radius 0 to the parent so the parent
 * skips its own clip, then clips to its radii array in onDraw. It also records touch releases in
 * its own click fields, alongside the parent's fields, which the same event fills.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;

/**
 * Image view with rounded corners that keeps where the last touch ended and hands clicks to an
 * {@link ADWidgetClickListener}.
 */
public class ClickableView extends BaseClickView implements View.OnClickListener {
    protected int clickRawX;
    protected int clickRawY;
    protected int clickX;
    protected int clickY;
    private final Path clipPath = new Path();
    private final float[] radii;

    public ClickableView(Context context, int radius) {
        // Eight values give each corner an x and a y radius, so a single radius rounds all four
        // corners evenly.
        this(context, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    public ClickableView(Context context, float[] radii) {
        // Radius 0 turns off the parent's clip, so the two clips never stack.
        super(context, 0);
        this.radii = radii;
        // Registers itself again; the parent constructor has already done so.
        setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickRawX = (int) event.getRawX();
            clickRawY = (int) event.getRawY();
            clickX = (int) event.getX();
            clickY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null array skips clipping. Otherwise addRoundRect needs at least eight values, ordered
        // top-left, top-right, bottom-right, bottom-left.
        if (radii != null) {
            clipPath.reset();
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onClick(View view) {
    }
}

/*
 * Provides an ImageView base for ad images. It decodes its picture from bytes or a file, clips
 * drawing to rounded corners when the radius is positive, records where each touch is released and
 * holds an ADWidgetClickListener. All three image setters share one decoder, so a GIF shows as a
 * single still bitmap. The view is its own click listener, and its empty onClick is left to
 * subclasses.
 */
package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;

import java.io.File;

/**
 * Image view with rounded corners (a still or the first frame of a GIF) that keeps where the last
 * touch ended and hands clicks to an {@link ADWidgetClickListener}.
 */
public class BaseClickView extends ImageView implements View.OnClickListener {
    protected int rawX;
    protected int rawY;
    protected int localX;
    protected int localY;
    protected ADWidgetClickListener widgetClickListener;
    /**
     * Reused across draws rather than allocating a new Path each frame.
     */
    private final Path clipPath = new Path();
    /**
     * Corner radius in pixels, fixed at construction.
     */
    private final int radius;

    public BaseClickView(Context context, int radius) {
        super(context);
        this.radius = radius;
        setOnClickListener(this);
    }

    /**
     * Bytes take priority when both sources are given: a non-empty array is decoded and the file
     * is ignored, even if that decoding fails. When nothing decodes, the view keeps whatever image
     * it already had.
     */
    static void setDecoded(ImageView view, byte[] data, File file) {
        Bitmap bitmap = null;
        // A null or empty array falls through to the file; if both are null, the bitmap stays
        // null.
        if (data != null && data.length > 0) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else if (file != null) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void setOnADWidgetClickListener(ADWidgetClickListener listener) {
        this.widgetClickListener = listener;
    }

    public void setImageData(byte[] data, File file) {
        setDecoded(this, data, file);
    }

    public void setGifData(byte[] data, File file) {
        setDecoded(this, data, file);
    }

    public void setGif(byte[] data, File file) {
        setDecoded(this, data, file);
    }

    /** Colour shown around the rounded GIF. */
    public void setGifRoundWithOverlayColor(int color) {
        // The background is drawn before onDraw applies the clip, so this colour fills the corners
        // cut away from the image.
        setBackgroundColor(color);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
            localX = (int) event.getX();
            localY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less skips clipping and draws square corners, as AdImageView does.
        if (radius > 0) {
            clipPath.reset();
            // The path is rebuilt on each draw from the current size, so a resize is picked up.
            // For example, a 200 by 100 view with radius 12 is clipped to that rectangle with
            // 12-pixel arcs at each corner.
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onClick(View view) {
    }
}

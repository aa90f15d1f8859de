/*
 * Reveals its child like a scroll unrolling. draw clips the canvas to a band around the vertical
 * center whose height grows with progress, paints a background drawable and the children inside
 * it, and draws an edge drawable at the band's top and bottom. startAnimation drives progress from
 * its current value to 1 over 200 ms and sends animator events to the stored listener. Disabling
 * animation jumps straight to 1.
 */
package com.vivo.mobilead.unified.base.view.card;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;

import com.vivo.mobad.R;
import androidx.annotation.FloatRange;
import com.vivo.mobilead.util.BitmapUtils;

import crypto.StringDecoder;

public class ScrollProgressView extends AnimatedBaseView {

    /**
     * Reused on every frame so draw allocates nothing.
     */
    private final Rect clipBounds = new Rect();

    private final Drawable scrollDrawable;
    private final Drawable edgeDrawable;

    private ValueAnimator progressAnimator;

    /**
     * At 0 only the central band shows; at 1 the full height shows.
     */
    private float progress = 0;

    public ScrollProgressView(Context context) {
        this(context, null);
    }

    public ScrollProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgeDrawable = BitmapUtils.loadDrawable(context, StringDecoder.decode(new byte[]{}, 150));
        scrollDrawable = getResources().getDrawable(R.drawable.bg_novel_scroll);
        setBackgroundColor(Color.TRANSPARENT);
    }

    private void drawScrollDrawable(Canvas canvas) {
        // Insets the background by 5% on each side, for example 25 px for a 500 px wide view, at
        // full height.
        int horizontalMargin = (int) (getWidth() * 0.05);
        scrollDrawable.setBounds(horizontalMargin, 0, getWidth() - horizontalMargin, getHeight());
        scrollDrawable.draw(canvas);
    }

    @Override
    public void startAnimation() {
        // A running animator is left alone, and once progress reaches 1 nothing starts, so no end
        // event is sent.
        if (progressAnimator != null && progressAnimator.isStarted()) {
            return;
        }
        if (progress < 1) {
            progressAnimator = ValueAnimator.ofFloat(progress, 1);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setProgress((Float) animation.getAnimatedValue());
                }
            });
            progressAnimator.addListener(animatorListener);
            final Path path = new Path();
            // The easing curve runs from (0,0) to (1,1) with control points (0,0) and (0.5,0.78).
            path.cubicTo(0, 0, 0.5f, 0.78f, 1, 1);
            progressAnimator.setInterpolator(new PathInterpolator(path));
            progressAnimator.setDuration(200);
            progressAnimator.start();
        }
    }

    @Override
    public void stopAnimation() {
        // Cancelling keeps the current progress, so a later start resumes from there; cancel runs
        // before the listener is removed, so a running animator still reports its end to it.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator.removeListener(animatorListener);
            progressAnimator = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.getSaveCount();
        int height = getHeight();
        int width = getWidth();
        // For a 500 by 1000 px view, the edge height is 30 and half is 500: progress 0 clips to
        // rows 470 to 530, 0.5 to rows 235 to 765, and 1 to rows 0 to 1000.
        int edgeHeight = (int) (width * 0.06f);

        int half = (height >> 1);
        clipBounds.top = (int) ((half - edgeHeight) * (1 - progress));
        clipBounds.bottom = (int) (half + edgeHeight + ((half - edgeHeight) * progress));
        clipBounds.left = 0;
        clipBounds.right = width;

        // Everything drawn below, including the children drawn by super.draw, is limited to this
        // band.
        canvas.clipRect(clipBounds);

        drawScrollDrawable(canvas);
        super.draw(canvas);

        // Edge strips of edgeHeight sit inside the band at its top and bottom and are drawn after
        // the content, so they cover it.
        edgeDrawable.setBounds(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.top + edgeHeight);
        edgeDrawable.draw(canvas);

        edgeDrawable.setBounds(clipBounds.left, clipBounds.bottom - edgeHeight, clipBounds.right, clipBounds.bottom);
        edgeDrawable.draw(canvas);

        // Restores the save count recorded at the start, which undoes the clip.
        canvas.restoreToCount(count);
    }

    @Override
    public void setAnimationEnable(boolean enable) {
        super.setAnimationEnable(enable);
        // With animation disabled, the fully open state shows at once.
        if (!enable) {
            setProgress(1);
        }
    }

    @Override
    public void setAnimatorListener(Animator.AnimatorListener listener) {
        animatorListener = listener;
        // A listener set while an animator exists is added to it as well; otherwise startAnimation
        // attaches it.
        if (progressAnimator != null) {
            progressAnimator.addListener(animatorListener);
        }
    }

    /**
     * Progress of scrolling
     *
     * @param progress [0, 1]
     */
    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        this.progress = progress;
        // The new band takes effect on the next draw pass.
        invalidate();
    }
}

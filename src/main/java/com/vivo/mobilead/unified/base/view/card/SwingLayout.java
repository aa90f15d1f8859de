/*
 * Stacks two padded panels, each showing a bitmap scaled by the layout factor, and puts content
 * into the second panel, which FrameLayout draws on top. startAnimation moves the panels in
 * opposite directions, the right one from 0 to 5 and the left one from 0 to -5, over duration ms.
 * Only the right animator carries the listener, so a single end event is reported. Disabling
 * animation sets the duration to 0 and starts the animation at once, landing in the end state with
 * no visible motion.
 */
package com.vivo.mobilead.unified.base.view.card;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;

import crypto.StringDecoder;

public class SwingLayout extends AnimatedBaseView {
    private ObjectAnimator rightAnimator;
    private ObjectAnimator leftAnimator;

    private FrameLayout leftPanel;
    private FrameLayout rightPanel;
    /**
     * Length in milliseconds for both animators; setAnimationEnable(false) drops it to 0.
     */
    private int duration = 200;

    /**
     * Layout factor applied to every dp size and to both bitmaps.
     */
    private float scale;

    public SwingLayout(Context context, float scale) {
        this(context, null);
        // scale is stored before initViews reads it. The AttributeSet constructor builds no
        // panels, so there addItem does nothing and startAnimation returns early.
        this.scale = scale;

        initViews();
    }

    public SwingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a filtered copy scaled evenly on both axes; for example, scale 0.8 turns 300 by 500
     * px into 240 by 400 px.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void initViews() {

        // All sizes are dp times scale: 24 dp padding, and a 268 by 479.3 dp image in each panel.
        int padding = DensityUtils.dip2px(getContext(), 24 * scale);
        int width = DensityUtils.dip2px(getContext(), 268 * scale);
        int height = DensityUtils.dip2px(getContext(), 479.3f * scale);

        FrameLayout.LayoutParams lp_left = new FrameLayout.LayoutParams(width, height);
        leftPanel = new FrameLayout(getContext());
        Bitmap leftBitmap = scaleBitmap(BitmapUtils.loadBitmap(getContext(), StringDecoder.decode(new byte[]{}, 113)), scale);
        ImageView leftImg = new ImageView(getContext());
        // FIT_XY stretches the bitmap to fill that exact size, whatever its own aspect ratio.
        leftImg.setScaleType(ImageView.ScaleType.FIT_XY);
        leftImg.setImageBitmap(leftBitmap);
        leftPanel.addView(leftImg);
        leftImg.setLayoutParams(lp_left);
        leftPanel.setPadding(padding, padding, padding, padding);
        addView(leftPanel);

        // The right panel is added last, so it is drawn above the left one and holds the content.
        Bitmap rightBitmap = scaleBitmap(BitmapUtils.loadBitmap(getContext(), StringDecoder.decode(new byte[]{}, 99)), scale);
        FrameLayout.LayoutParams lp_right = new FrameLayout.LayoutParams(width, height);
        rightPanel = new FrameLayout(getContext());
        ImageView rightimg = new ImageView(getContext());
        rightimg.setScaleType(ImageView.ScaleType.FIT_XY);
        rightimg.setImageBitmap(rightBitmap);
        rightPanel.addView(rightimg);
        rightimg.setLayoutParams(lp_right);
        rightPanel.setPadding(padding, padding, padding, padding);
        addView(rightPanel);
    }

    @Override
    public void startAnimation() {

        // Returns while the right animator is running, or when the left panel's rotation already
        // sits at 5 or -5 degrees, so a finished swing is not replayed.
        if (rightAnimator != null && rightAnimator.isStarted()) {
            return;
        }

        if (leftPanel == null || leftPanel.getRotation() == 5) {
            return;
        }

        if (leftPanel == null || leftPanel.getRotation() == -5) {
            return;
        }

        // Both panels render through hardware layers while they animate.
        rightPanel.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());

        rightAnimator = ObjectAnimator.ofFloat(rightPanel, StringDecoder.decode(new byte[]{}, 136), 0f, 5f);
        rightAnimator.setDuration(duration);
        // Only the right animator reports to the listener; both share one duration, so its end
        // marks the end of the swing.
        rightAnimator.addListener(animatorListener);

        leftPanel.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
        leftAnimator = ObjectAnimator.ofFloat(leftPanel, StringDecoder.decode(new byte[]{}, 203), 0f, -5f);
        leftAnimator.setDuration(duration);

        rightAnimator.start();
        leftAnimator.start();
    }

    @Override
    public void stopAnimation() {
        // Cancels both animators; the listener, which only the right one carries, is removed after
        // its cancel.
        if (rightAnimator != null) {
            rightAnimator.cancel();
            rightAnimator.removeListener(animatorListener);
        }

        if (leftAnimator != null) {
            leftAnimator.cancel();
        }

    }

    @Override
    public void setAnimationEnable(boolean enable) {
        super.setAnimationEnable(enable);
        if (!enable) {
            // A zero duration makes the start that follows jump to the end values.
            duration = 0;
            startAnimation();
        }
    }

    @Override
    public void setAnimatorListener(Animator.AnimatorListener listener) {
        // Only stored here; it is attached when startAnimation next creates the right animator,
        // not to one that is already running.
        animatorListener = listener;
    }

    @Override
    public void addItem(View view) {
        // Needs the panels built by the scale constructor; a null view is ignored.
        if (rightPanel != null) {
            if (view == null) {
                return;
            }
            // Wraps the view with 35.6 dp times scale of padding above and below inside the front
            // panel.
            int padding = DensityUtils.dip2px(getContext(), 35.6f * scale);
            FrameLayout item = new FrameLayout(getContext());
            item.addView(view);
            item.setPadding(0, padding, 0, padding);
            rightPanel.addView(item);
        }
    }
}

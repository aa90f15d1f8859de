/*
 * Declares the shared shape of an animated frame: subclasses implement start and stop, and read
 * the enable flag and listener that the setters only store. Items added through addItem stack in
 * add order.
 */
package com.vivo.mobilead.unified.base.view.card;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame that brings its content in with an animation; the listener hears when it ends. */
public abstract class AnimatedBaseView extends FrameLayout {
    protected Animator.AnimatorListener animatorListener;
    /**
     * True by default; this class only stores it, so any effect of turning it off depends on the
     * subclass.
     */
    protected boolean animationEnable = true;

    public AnimatedBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void startAnimation();

    public abstract void stopAnimation();

    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        animatorListener = listener;
    }

    /**
     * Appends the view as the frame's last child, so in a FrameLayout each new item draws over the
     * earlier ones.
     */
    public void addItem(View view) {
        addView(view);
    }
}

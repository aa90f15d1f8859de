/*
 * Runnable that starts a 1200 ms slide animation on the target taken from the holder's
 * slideInView, ending at -80 dp. In portrait the animation starts at 51 dp. In landscape it starts
 * at 0 and animates a different property name. In both cases SlideInAnimListener receives this
 * task.
 */
package com.vivo.mobilead.unified.base.view.card2;

import android.animation.ObjectAnimator;

import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils2;
import com.vivo.mobilead.util.thread.SafeRunnable;

import app.crypto.KeyedDecryptor;

class SlideInAnimTask extends SafeRunnable {
    final SlideInHolder holder;

    @Override
    public void safelyRun() {
        ObjectAnimator animator;
        // Both branches share this end value, converted from 80 dp to pixels and negated.
        float targetFloat = -DensityUtils.dip2px(holder.context, 80f);
        if (!ScreenUtils2.isLandscape(holder.context)) {
            float f1 = DensityUtils.dip2px(holder.context, 51.0f);
            SlideTarget target = SlideInView.getTarget(holder.slideInView);
            float[] f2 = {f1, targetFloat};
            animator = ObjectAnimator
                    .ofFloat(target, KeyedDecryptor.decrypt(new byte[]{}, 215),
                            f2);
        } else {
            SlideTarget target = SlideInView.getTarget(holder.slideInView);
            float[] f2 = {0.0F, targetFloat};
            animator = ObjectAnimator
                    .ofFloat(target, KeyedDecryptor.decrypt(new byte[]{}, 32),
                            f2);
        }
        animator.addListener(new SlideInAnimListener(this));
        animator.setDuration(1200L);
        animator.start();
    }

    public SlideInAnimTask(SlideInHolder slideInHolder) {
        this.holder = slideInHolder;
    }
}

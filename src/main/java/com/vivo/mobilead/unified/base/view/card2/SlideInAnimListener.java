package com.vivo.mobilead.unified.base.view.card2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends a slide-in: once the target has slid past the top it is hidden. */
class SlideInAnimListener extends AnimatorListenerAdapter {
    private final SlideInAnimTask task;

    SlideInAnimListener(SlideInAnimTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SlideInView view = task.holder.slideInView;
        if (view != null) {
            SlideInView.getTarget(view).setVisibility(View.GONE);
        }
    }
}

/*
 * Starts a ScrollProgressView's animation twice in a row and then advances 300 ms of main-looper
 * time, expecting onAnimationEnd exactly once. The whole animation fits in those 300 ms.
 */
package com.vivo.mobilead.unified.base.view.card;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScrollProgressViewTest {

    @Test
    public void scrollUnrollsWithinItsAnimationAndTellsTheListenerOnce() {
        ScrollProgressView view = new ScrollProgressView(RuntimeEnvironment.getApplication());
        final int[] ends = new int[1];
        view.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ends[0]++;
            }
        });
        view.startAnimation();
        // The second start comes before any looper time passes, so it overlaps the first run; an
        // end count of 1 shows it does not add an end event of its own.
        view.startAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, ends[0]);
    }
}

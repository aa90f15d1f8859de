/*
 * Runs a SlideInAnimTask on a SlideInView's target and advances the main looper by 1.3 s. The
 * target is shown at once and stays at translationY 0, because the animated property name is
 * blank. It ends GONE when the animation finishes.
 */
package com.vivo.mobilead.unified.base.view.card2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlideInAnimTaskTest {

    @Test
    public void slideInWithBlankPropertyNameMovesNothingAndHidesTheTargetWhenDone() {
        Application app = RuntimeEnvironment.getApplication();
        SlideInView view = new SlideInView(app);
        SlideTarget target = SlideInView.getTarget(view);
        // run() makes the target visible synchronously, before any looper time passes, which the
        // next assertion relies on.
        new SlideInAnimTask(new SlideInHolder(app, view)).run();
        assertEquals(View.VISIBLE, target.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(0f, target.getTranslationY(), 0f);
        assertEquals(View.GONE, target.getVisibility());
    }
}

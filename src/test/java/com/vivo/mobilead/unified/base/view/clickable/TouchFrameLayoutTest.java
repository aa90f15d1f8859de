/*
 * Feeds raw touch events into TouchFrameLayout and checks its touch and click flags. A touch is
 * flagged only after an up or cancel ends the gesture, a small move from down to up also counts as
 * a click, and a long move or a cancel does not.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouchFrameLayoutTest {

    /**
     * Calls onTouchEvent directly, skipping dispatch, with the down time and event time both set
     * to now.
     */
    private static void touch(TouchFrameLayout view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void downThenUpNearbyIsATouchAndAClick() {
        TouchFrameLayout view = new TouchFrameLayout(RuntimeEnvironment.getApplication());
        // Wall-clock time taken before the down gives a lower bound for the recorded touch time.
        long before = System.currentTimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        assertFalse(view.isTouchable());
        // The up lands 2 px right of and 1 px below the down, which is close enough to count as a
        // click.
        touch(view, MotionEvent.ACTION_UP, 12, 11);
        assertTrue(view.isTouchable());
        assertTrue(view.isClicked());
        assertTrue(view.getTouchTime() >= before);
    }

    @Test
    public void aSwipeOrACancelIsATouchButNoClick() {
        TouchFrameLayout swiped = new TouchFrameLayout(RuntimeEnvironment.getApplication());
        touch(swiped, MotionEvent.ACTION_DOWN, 10, 10);
        // A 190 px horizontal move ends the gesture but is too far for a click.
        touch(swiped, MotionEvent.ACTION_UP, 200, 10);
        assertTrue(swiped.isTouchable());
        assertFalse(swiped.isClicked());

        TouchFrameLayout cancelled = new TouchFrameLayout(RuntimeEnvironment.getApplication());
        touch(cancelled, MotionEvent.ACTION_DOWN, 10, 10);
        touch(cancelled, MotionEvent.ACTION_CANCEL, 10, 10);
        assertTrue(cancelled.isTouchable());
        assertFalse(cancelled.isClicked());
    }
}

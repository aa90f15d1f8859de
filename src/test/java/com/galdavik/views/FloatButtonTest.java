/*
 * Drives FloatButton's touch handler directly with synthetic motion events. A press dims the icon
 * to half alpha. A release close to the press point counts as a click and brings the icon back to
 * full alpha.
 */
package com.galdavik.views;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatButtonTest {

    /**
     * Down time and event time are both "now" with no meta state; the same helper builds the down,
     * move and up events.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void aTapWithinTenPixelsCallsTheListenerAndRestoresTheIcon() {
        Context context = RuntimeEnvironment.getApplication();
        FloatButton button = new FloatButton(context, android.R.layout.activity_list_item, android.R.id.icon);
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        ImageView icon = button.getmImageView();
        button.onTouch(icon, event(MotionEvent.ACTION_DOWN, 100, 100));
        assertEquals(0.5f, icon.getAlpha(), 0f);
        // The finger ends 8 px right of and 5 px above the press point, a drift this test still
        // expects to count as a tap.
        button.onTouch(icon, event(MotionEvent.ACTION_MOVE, 108, 95));
        button.onTouch(icon, event(MotionEvent.ACTION_UP, 108, 95));
        assertEquals(1, clicks[0]);
        assertEquals(1f, icon.getAlpha(), 0f);
    }
}

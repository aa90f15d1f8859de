/*
 * Checks in a Robolectric activity that a tap on an AdInfoView reaches its ADWidgetClickListener
 * as one AdRequest. The request carries the tap point, the view itself, the NORMAL click area, the
 * view's alpha as an int and as a string, and the bounds ViewVisibilityUtils reports for the view.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.AdTypes;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.util.visibility.ViewVisibilityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdInfoViewTest {

    @Test
    public void aClickHandsTheTouchPointAndTheViewsAlphaAndBoundsToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfoView view = new AdInfoView(activity);
        // A fixed 200 by 80 size puts the tap point (30, 40) inside the view.
        activity.setContentView(view, new FrameLayout.LayoutParams(200, 80));
        // A one-slot array lets the anonymous listener hand the request back to the test.
        final AdRequest[] got = new AdRequest[1];
        view.setOnADWidgetClickListener(new ADWidgetClickListener() {
            @Override
            public void onClick(View v, AdRequest request) {
                got[0] = request;
            }
        });
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later at the same point, which
        // makes a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 30, 40, 0));
        // Runs anything the click posted to the main looper before the assertions read the
        // captured request.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(got[0]);
        assertEquals(30, got[0].x);
        assertEquals(40, got[0].y);
        assertSame(view, got[0].view);
        assertSame(AdTypes.ClickArea.NORMAL, got[0].area);
        // Alpha is never changed, so full opacity appears as 100 in both fields.
        assertEquals(100, got[0].alpha);
        assertEquals("100", got[0].btnAlpha);
        assertEquals(ViewVisibilityUtils.getViewBounds(view), got[0].coordinate);
    }
}

/*
 * Checks two things. ForegroundActivityTracker, once registered on the application, holds the
 * activity Robolectric brings up and drops it after destroy. ActivityStateManager replays states
 * to a listener added late: after state 7 is set, a new listener hears 1, 2 and 3 in that order.
 */
package com.vivo.unionsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.vivo.unionsdk.activity.tracker.ForegroundActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForegroundActivityTrackerTest {
    @Test
    public void theGamesActivityIsTrackedFromResumeUntilDestroyed() {
        ForegroundActivityTracker tracker = new ForegroundActivityTracker();
        tracker.register(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        // setup runs the activity through resume, so it is already tracked here.
        assertSame(controller.get(), tracker.getActivity());

        // Only the end of this chain is checked, so the test does not pin which step clears the
        // tracker.
        controller.pause().stop().destroy();
        assertNull(tracker.getActivity());
    }

    @Test
    public void aListenerAddedAfterTheGamesActivityStoppedHearsTheStatesPassed() {
        List<Integer> heard = new ArrayList<>();
        ActivityStateManager.getInstance().setState(7);
        // The listener hears the replay as it is added: not 7 itself, but 1, 2 and 3.
        ActivityStateManager.getInstance().addListener(heard::add);
        assertEquals(Arrays.asList(1, 2, 3), heard);
    }
}

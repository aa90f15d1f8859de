/*
 * Tests how ActivityTracker follows the activity lifecycle under Robolectric: the current
 * activity, the resumed state, the id of the stopped activity and the pruning of its task list.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTrackerTest {

    /**
     * A task stub with fixed done and cancelled answers, for checking how the tracker prunes
     * tasks.
     */
    static class Task implements ActivityTracker.Task {
        final boolean done;
        final boolean cancelled;

        Task(boolean done, boolean cancelled) {
            this.done = done;
            this.cancelled = cancelled;
        }

        public boolean isDone() { return done; }
        public boolean isCancelled() { return cancelled; }
    }

    @Test
    public void theApplicationStartsTheTracker() {
        app.sdk.BaseApplication application = new app.sdk.BaseApplication();
        // Creating the application registers it as the singleton tracker's context.
        assertSame(application, ActivityTracker.getInstance().context);
    }

    @Test
    public void followsStartResumeAndStopOfActivities() {
        ActivityTracker tracker = new ActivityTracker();
        tracker.start(RuntimeEnvironment.getApplication());
        Task done = new Task(true, false);
        Task cancelled = new Task(false, true);
        // One task is done and one cancelled. After setup one is gone, and after stop neither
        // remains.
        tracker.tasks.add(done);
        tracker.tasks.add(cancelled);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertTrue(tracker.isResumed());
        assertSame(activity, tracker.currentActivity);
        assertEquals(0, tracker.launchFlag);
        assertEquals(1, tracker.tasks.size());

        controller.pause().stop();
        assertFalse(tracker.isResumed());
        assertNull(tracker.currentActivity);
        // The stopped activity is remembered by its hashCode, after currentActivity is cleared.
        assertEquals(activity.hashCode(), tracker.getStoppedActivityId());
        assertTrue(tracker.tasks.isEmpty());
    }

    @Test
    public void unknownStateAsksWhetherTheProcessIsInTheForeground() {
        ActivityTracker tracker = new ActivityTracker();
        tracker.start(RuntimeEnvironment.getApplication());
        // Before any lifecycle callback the state is unknown, and isResumed then settles it.
        assertEquals(ActivityTracker.TrackerState.STATE_UNKNOWN, tracker.state);
        // the host lists this app's main process in the foreground
        assertTrue(tracker.isResumed());
        assertEquals(ActivityTracker.TrackerState.STATE_ACTIVE, tracker.state);
    }
}

/*
 * Tracks whether the app has an activity in the foreground, using lifecycle callbacks registered
 * on the Application passed to start. trackedHash holds the hashCode of the activity last seen
 * starting or resuming, and 0 means none. A start or resume that follows 0 marks the state active
 * and drops tasks whose isDone returns true. When the tracked activity stops, its hash is
 * recorded, trackedHash resets to 0, the state goes idle and tasks whose isCancelled returns true
 * are dropped. isResumed reads that state and asks ForegroundChecker only while the state is still
 * unknown.
 */
package app.image;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityTracker {

    public volatile boolean running;

    /**
     * Values for state. STATE_UNKNOWN lasts until a lifecycle transition or isResumed sets one of
     * the other two.
     */
    public static class TrackerState {
        public static int STATE_IDLE = 0;
        public static int STATE_ACTIVE = 1;
        public static int STATE_UNKNOWN = -1;
    }

    public interface Task {
        boolean isDone();
        boolean isCancelled();
    }

    public Context context;
    public volatile Activity currentActivity;
    // 1 if the launching intent carried source bounds, 0 if not, -1 until known
    public volatile int launchFlag = -1;

    /**
     * The two pruning runnables iterate this list on the main looper thread, and the list itself
     * is not synchronized.
     */
    public final List<Task> tasks = new ArrayList<>();
    public int trackedHash;
    // hash of the last tracked activity that stopped (went to the background)
    public int stoppedActivityId;
    public volatile int state = TrackerState.STATE_UNKNOWN;

    public static ActivityTracker getInstance()
    {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is built in the static initializer, so JVM class initialization creates it once,
     * when InstanceHolder is first initialized.
     */
    public static class InstanceHolder {
        public static final ActivityTracker INSTANCE;
        public static ActivityTracker getInstance()
        {
            return INSTANCE;
        }
        static
        {
            INSTANCE = new ActivityTracker();
        }
    }

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            recordEvent(StringDecoderA.decode(new byte[]{}, 58), activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            recordEvent(ByteStringDecrypter.decode(new byte[]{}, 241), activity);

            // A null activity leaves trackedHash unchanged. Example: with nothing tracked (0),
            // starting A runs pending tasks and tracks A, while starting B as A is tracked only
            // switches tracking to B.
            int previousHash = trackedHash;
            trackedHash = (activity != null) ? activity.hashCode() : trackedHash;
            if (previousHash == 0) {
                runPendingTasks();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            recordEvent(ByteStringDecrypter.decode(new byte[]{}, 115), activity);

            currentActivity = activity;
            int previousHash = trackedHash;
            if (activity != null) {
                trackedHash = activity.hashCode();
            }

            // This follows the same rule as onActivityStarted: tasks run only on the transition
            // out of 0, so a start followed by a resume of the same activity triggers a single
            // run.
            if (previousHash == 0) {
                runPendingTasks();
            }

            // launchFlag is decided once, on the first resume whose activity has an intent, and is
            // not reset by these callbacks.
            if (launchFlag < 0 && currentActivity != null) {
                Intent intent = currentActivity.getIntent();
                if (intent != null) {
                    launchFlag = (intent.getSourceBounds() == null) ? 0 : 1;
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            recordEvent(ByteStringDecrypter.decode(new byte[]{}, 151), activity);

            // This fills an empty trackedHash without running tasks, so the next start or resume
            // does not count as a transition out of 0.
            if (trackedHash == 0 && activity != null) {
                trackedHash = activity.hashCode();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            recordEvent(StringDecoderA.decode(new byte[]{}, 160), activity);

            // The field is cleared only when that same instance stops, because a newer activity
            // may already be current.
            if (currentActivity == activity) {
                currentActivity = null;
            }

            // Only the tracked activity causes a background transition. Example: when moving from
            // A to B, B starts before A stops, so trackedHash is B when A stops and no
            // cancelled-task run happens.
            if (activity != null && activity.hashCode() == trackedHash) {
                stoppedActivityId = trackedHash;
                trackedHash = 0;
                runCancelledTasks();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
            recordEvent(ByteStringDecrypter.decode(new byte[]{}, 103), activity);
        }
    };

    /**
     * Starts tracking: keeps the application as the context and registers the callbacks on it.
     */
    public void start(Application application) {
        context = application;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public int getStoppedActivityId() {
        return stoppedActivityId;
    }

    /**
     * STATE_UNKNOWN is resolved from ForegroundChecker on the first call. After that call or any
     * transition, the stored state is returned directly.
     */
    public boolean isResumed() {
        if (state == TrackerState.STATE_UNKNOWN) {
            state = ForegroundChecker.isMainProcessForeground(context)
                    ? TrackerState.STATE_ACTIVE
                    : TrackerState.STATE_IDLE;
        }
        return state == TrackerState.STATE_ACTIVE;
    }

    public final void recordEvent(String event, Activity activity) {
    }

    public final void runPendingTasks() {
        // state changes before the runnable is scheduled, so isResumed sees the new value even
        // when the pruning is queued.
        state = TrackerState.STATE_ACTIVE;

        // The runnable runs inline on the main thread, or otherwise at the front of the main
        // queue.
        ThreadUtils2.postAtFrontOfQueue2(new Runnable() {
            @Override
            public void run() {
                Iterator<Task> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    Task task = iterator.next();
                    // running is true only while a task's check is in progress.
                    running = true;
                    if (task.isDone()) {
                        iterator.remove();
                    }
                    running = false;
                }
            }
        });
    }

    public final void runCancelledTasks() {
        // This mirrors runPendingTasks for the background transition, dropping tasks by
        // isCancelled instead of isDone.
        state = TrackerState.STATE_IDLE;

        ThreadUtils2.postAtFrontOfQueue2(new Runnable() {
            @Override
            public void run() {
                Iterator<Task> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    Task task = iterator.next();
                    running = true;
                    if (task.isCancelled()) {
                        iterator.remove();
                    }
                    running = false;
                }
            }
        });
    }
}

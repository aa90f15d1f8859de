/*
 * Schedules Runnables on the main thread through one Handler bound to the main Looper. post2 and
 * postDelayed2 always enqueue, while postAtFrontOfQueue2 and runOnUiThread run the task inline
 * when already on the main thread and enqueue otherwise. postIdle defers a task until the main
 * queue next goes idle.
 */
package app.image;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

public class ThreadUtils2 {

    public static final Looper mainLooper;

    public static final boolean post2(Runnable runnable) {
        return getHandler().post(runnable);
    }

    public static final boolean postDelayed2(Runnable runnable, long delayMillis) {
        return getHandler().postDelayed(runnable, delayMillis);
    }

    public static final boolean postAtFrontOfQueue2(final Runnable runnable){
        if (Thread.currentThread().equals(mainLooper.getThread()))
        {
            runnable.run();
            return true;
        }
        else
        {
            return getHandler().postAtFrontOfQueue(runnable);
        }
    }

    /**
     * The idle handler is registered from a posted runnable so that Looper.myQueue is the main
     * queue. Returning false removes it after one run, and any Throwable from the task is
     * swallowed.
     */
    public static final boolean postIdle(final Runnable task) {
        return getHandler().post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        try {
                            task.run();
                        } catch (Throwable th) {
                            // IGNORE
                        }
                        return false;
                    }
                });
            }
        });
    }

    public static Handler mainHandler;

    static {
        mainLooper = Looper.getMainLooper();
    }

    /**
     * The Handler is created on the first call and bound to the main Looper, so posts from any
     * thread run on the main thread.
     */
    public static Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(mainLooper);
        }
        return mainHandler;
    }

    /**
     * A null runnable returns false. Otherwise the result is true when run inline, or the value
     * returned by post2, which Handler.post makes false if the looper is exiting.
     */
    public static boolean runOnUiThread(Runnable runnable) {
        boolean result = false;
        if (runnable != null) {
            if (Thread.currentThread() == mainLooper.getThread()) {
                runnable.run();
                result = true;
            } else {
                result = post2(runnable);
            }
        }
        return result;
    }

}

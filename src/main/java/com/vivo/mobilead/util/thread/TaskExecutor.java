/*
 * Gives callers three places to run work. A shared cached pool takes fire-and-forget tasks and
 * tasks that return a Future. A handler on the main looper runs work on the UI thread, and a
 * handler on one background HandlerThread runs its tasks one at a time in post order. Both
 * handlers are created lazily on first use under the class lock.
 */
package com.vivo.mobilead.util.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs tasks on the main thread, on a worker thread, or on a pool. */
public class TaskExecutor {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static Handler mainHandler;
    private static Handler workerHandler;

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static synchronized Handler worker() {
        if (workerHandler == null) {
            // The worker thread starts on first use and serves every later worker post. Nothing
            // here quits it.
            HandlerThread thread = new HandlerThread("ad-worker");
            thread.start();
            workerHandler = new Handler(thread.getLooper());
        }
        return workerHandler;
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return POOL.submit(task);
    }

    public static void runOnMain(Runnable runnable) {
        // On the main thread the task runs at once, synchronously, so it is not queued behind
        // tasks posted earlier.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnMain(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        // Always posts, even from the main thread, unlike runOnMain.
        main().postDelayed(runnable, delayMillis);
    }

    public static void runOnWorker(Runnable runnable) {
        worker().post(runnable);
    }

    public static void runOnWorkerDelayed(Runnable runnable, long delayMillis) {
        worker().postDelayed(runnable, delayMillis);
    }

    /**
     * Removes pending posts of this runnable from both handlers, but not tasks already handed to
     * the pool. Calling it creates both handlers, and starts the worker thread, if they do not
     * exist yet.
     */
    public static void removeCallbacks(Runnable runnable) {
        main().removeCallbacks(runnable);
        worker().removeCallbacks(runnable);
    }
}

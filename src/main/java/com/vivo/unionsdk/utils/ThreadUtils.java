/*
 * Gives the SDK two places to run work: the main thread, through one Handler built lazily on the
 * main Looper, and a cached pool whose threads are named unionsdk-1, unionsdk-2 and so on. The
 * immediate runOnUiThread runs inline when already on the main thread and posts otherwise.
 */
package com.vivo.unionsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The SDK's main-thread handler and worker pool. */
public final class ThreadUtils {
    public static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "unionsdk-" + count.incrementAndGet());
        }
    };

    /**
     * Idle threads are reused, and a new one is made whenever none is free, so the thread count
     * has no cap.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(sThreadFactory);
    private static Handler uiHandler;

    private ThreadUtils() {
    }

    /**
     * synchronized, so that two threads racing on the first call build only one Handler.
     */
    private static synchronized Handler ui() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public static void runOnUiThread(Runnable runnable) {
        // Running inline keeps order with the caller's own main-thread code, while the delayed
        // overload always posts, even on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ui().post(runnable);
        }
    }

    public static void runOnUiThread(long delayMillis, Runnable runnable) {
        ui().postDelayed(runnable, delayMillis);
    }

    public static void removeFromUiThread(Runnable runnable) {
        ui().removeCallbacks(runnable);
    }

    public static void runOnWorkerThread(Runnable runnable) {
        WORKER.execute(runnable);
    }
}

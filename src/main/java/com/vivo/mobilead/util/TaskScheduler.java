package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an ad's delayed report (such as the exposure after its delay) once, unless the ad is closed
 * first; tasks are keyed by the ad's show time.
 */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, Runnable> tasks = new HashMap<>();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void schedule(final long id, final Runnable task, long delayMillis, AdModel adModel) {
        cancel(id);
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                synchronized (TaskScheduler.this) {
                    tasks.remove(id);
                }
                task.run();
            }
        };
        tasks.put(id, wrapper);
        handler.postDelayed(wrapper, delayMillis);
    }

    public synchronized void cancel(long id) {
        Runnable task = tasks.remove(id);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    /** A click counts as the ad having been seen: its pending report runs now. */
    public synchronized void notifyClick(long id) {
        Runnable task = tasks.get(id);
        if (task != null) {
            handler.removeCallbacks(task);
            handler.post(task);
        }
    }
}

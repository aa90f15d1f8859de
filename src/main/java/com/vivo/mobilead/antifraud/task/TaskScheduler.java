package com.vivo.mobilead.antifraud.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs tasks one after another on one thread, each after its delay. */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<Task, ScheduledFuture<?>> pending = new ConcurrentHashMap<>();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /** Runs the task after {@code delayMs}; {@code type} and {@code unused} are kept for the callers' form. */
    public void schedule(final Task task, int type, long delayMs, boolean unused) {
        synchronized (pending) {
            pending.put(task, executor.schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (pending) {
                        pending.remove(task);
                    }
                    task.run();
                }
            }, delayMs, TimeUnit.MILLISECONDS));
        }
    }

    /** Runs the waiting tasks now instead of after their delays. */
    public static void flush() {
        for (Map.Entry<Task, ScheduledFuture<?>> entry : INSTANCE.pending.entrySet()) {
            if (entry.getValue().cancel(false)) {
                INSTANCE.schedule(entry.getKey(), 0, 0L, false);
            }
        }
    }
}

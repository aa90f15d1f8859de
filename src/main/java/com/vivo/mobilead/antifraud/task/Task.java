package com.vivo.mobilead.antifraud.task;

/** A piece of work run on the scheduler's thread, or at once on the caller's. */
public abstract class Task implements Runnable {
    private final boolean async;
    private final int type;
    private final long delayMs;

    public Task(boolean async, int type) {
        this(async, type, false, 0L, false);
    }

    /** {@code unused1} and {@code unused2} are kept for the callers' form. */
    public Task(boolean async, int type, boolean unused1, long delayMs, boolean unused2) {
        this.async = async;
        this.type = type;
        this.delayMs = delayMs;
    }

    public final void start() {
        if (async) {
            TaskScheduler.getInstance().schedule(this, type, delayMs, false);
        } else {
            run();
        }
    }
}

package com.vivo.mobilead.util.thread;

import com.vivo.mobilead.util.LogUtil;

/** A task whose failure is logged instead of crashing the thread that runs it. */
public abstract class SafeRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            safelyRun();
        } catch (Throwable t) {
            LogUtil.logException(t);
        }
    }

    public abstract void safelyRun();
}

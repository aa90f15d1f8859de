/*
 * Serializes work on one process-wide handler thread started when the class loads, with posts that
 * set its Java priority and run inline when already on that thread.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import app.crypto.ByteStringDecrypter;

public class ThreadUtils2 {
    private static HandlerThread thread = new PriorityHandlerThread(
            ByteStringDecrypter.decryptToString(new byte[0], 29));
    private static Handler handler;

    static {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Drops pending messages with this what before sending, so only the latest runnable stays
     * queued.
     */
    public static void replaceMessage(int message, Runnable runnable) {
        handler.removeMessages(message);
        Message msg = Message.obtain(handler, runnable);
        msg.what = message;
        msg.sendToTarget();
    }

    public static void postDefault(Runnable runnable) {
        postDelayedWithPriority(runnable, 0, Thread.NORM_PRIORITY);
    }

    public static void postWithPriority(Runnable runnable, int priority) {
        postDelayedWithPriority(runnable, 0, priority);
    }

    // Runs inline when already on the worker thread, otherwise posts to it.
    public static void postDelayedWithPriority(Runnable runnable, long delay, int priority) {
        // Thread.setPriority rejects values outside 1 to 10 with an IllegalArgumentException, and
        // the new priority stays for later tasks.
        thread.setPriority(priority);
        // Called from the worker itself, the runnable runs now and the delay is ignored.
        if (thread.getThreadId() == Process.myTid()) {
            runnable.run();
        } else {
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * Removes only queued posts of this exact runnable; one already running or run inline is
     * unaffected.
     */
    public static void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static interface Callback2 {
        public void onResult(Object result);
    }
}

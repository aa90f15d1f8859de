/*
 * Thread that, when the shared flag is set, lowers its own OS priority to background before
 * running its work; the constructors mirror Thread's.
 */
package com.vivo.ic.dm.thread;

import android.os.Process;

import com.vivo.ic.VLog;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class PriorityThread extends Thread {
    private static final String tag = ByteStringDecrypter.decryptToString(new byte[0], 201);

    /**
     * Read by each PriorityThread as it starts and by PriorityHandlerThread at construction;
     * changing it doesn't touch threads already running.
     */
    public static boolean highPriority = false;

    @Override
    public void run() {
        // Applied on the new thread itself, since setThreadPriority with no id acts on the calling
        // thread.
        if (highPriority) {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            } catch (Exception ex) {
                VLog.i(StringDecoder.decode(new byte[0], 42), StringDecoder.decode(new byte[0], 10) + ex.getMessage());
            }
        }
        super.run();
    }

    public PriorityThread() {
        super();
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable) {
        super(threadGroup, runnable);
    }

    public PriorityThread(String name) {
        super(name);
    }

    public PriorityThread(ThreadGroup threadGroup, String s) {
        super(threadGroup, s);
    }

    public PriorityThread(Runnable runnable, String s) {
        super(runnable, s);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable, String s) {
        super(threadGroup, runnable, s);
    }

    public PriorityThread(ThreadGroup threadGroup, Runnable runnable, String s, long l) {
        super(threadGroup, runnable, s, l);
    }
}

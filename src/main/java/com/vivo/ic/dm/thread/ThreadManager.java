/*
 * Single shared entry point for two kinds of background work: named serial queues and an elastic
 * thread pool. Each name maps to its own handler thread, created on first post and dropped by its
 * IdleQuitHandler once idle, so a later post under that name starts a fresh thread. Every method
 * touching the map synchronizes on the instance, the lock the idle handler takes before quitting.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.Message;

import com.vivo.ic.VLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class ThreadManager {
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_LOW = 2;
    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = Integer.MAX_VALUE;
    private static final int KEEP_ALIVE_SECONDS = 10;
    /**
     * Names pool threads with a fixed prefix plus a counter from 1, and builds them as
     * PriorityThread so the shared priority flag applies.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, ByteStringDecrypter.decryptToString(new byte[0], 74) + counter.getAndIncrement());
        }
    };
    private static final String tag = ByteStringDecrypter.decryptToString(new byte[0], 89);
    private static ThreadManager instance;
    private final ConcurrentHashMap<String, IdleQuitHandler> handlers;
    private final ExecutorService executor;

    private ThreadManager() {
        handlers = new ConcurrentHashMap<String, IdleQuitHandler>();
        // A SynchronousQueue holds nothing, so each task goes to an idle worker or a new thread;
        // with an unbounded maximum the pool grows as needed.
        BlockingQueue<Runnable> workQueue = new SynchronousQueue<Runnable>();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, threadFactory);
        // Lets even the four core threads exit after ten idle seconds, so an unused pool holds no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    private synchronized Handler getHandler(String name) {
        if (handlers.get(name) == null) {
            VLog.d(ByteStringDecrypter.decryptToString(new byte[0], 255),
                    StringDecoder.decode(new byte[0], 203) + name);
            PriorityHandlerThread thread = new PriorityHandlerThread(name);
            // getLooper waits until the started thread has prepared its looper, so the handler
            // gets a live looper.
            thread.start();
            IdleQuitHandler handler = new IdleQuitHandler(name, thread.getLooper());
            handlers.put(name, handler);
            return handler;
        }
        return handlers.get(name);
    }

    public synchronized void removeHandler(String name) {
        VLog.d(ByteStringDecrypter.decryptToString(new byte[0], 44),
                StringDecoder.decode(new byte[0], 30) + name);
        // Quitting the looper discards messages still queued on it, so pending tasks for this name
        // are dropped.
        Handler handler = handlers.remove(name);
        if (handler != null) {
            if (handler.getLooper() != null) {
                handler.getLooper().quit();
            }
        }
    }

    public synchronized void post(Runnable runnable, String name) {
        getHandler(name).post(runnable);
    }

    public synchronized void postDelayed(Runnable runnable, String name, long delay) {
        getHandler(name).postDelayed(runnable, delay);
    }

    /**
     * Pending messages with this what are removed first, so at most one such task waits on the
     * name's queue: two quick calls with what 5 leave only the second. One already running is
     * unaffected.
     */
    public synchronized void postUnique(Runnable runnable, String name, int what) {
        Handler handler = getHandler(name);
        handler.removeMessages(what);
        Message msg = Message.obtain(handler, runnable);
        msg.what = what;
        msg.sendToTarget();
    }

    public synchronized void postUniqueDelayed(Runnable runnable, String name, int what, long delay) {
        Handler handler = getHandler(name);
        handler.removeMessages(what);
        Message msg = Message.obtain(handler, runnable);
        msg.what = what;
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Bypasses the named queues; tasks run in parallel on the pool.
     */
    public void execute(Runnable command) {
        executor.execute(command);
    }
}

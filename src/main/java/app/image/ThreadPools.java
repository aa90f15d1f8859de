/*
 * Shares process-wide executors, each with its own thread-naming factory. There is an unbounded
 * cached pool, two separate single-thread executors and one single-thread scheduler. defaultPool
 * and defaultScheduledPool point to cachedPool and scheduledPool; they are not extra pools.
 */
package app.image;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ThreadPools {

    /**
     * Creates threads on demand and reuses idle ones, so the number of tasks running at once has
     * no limit.
     */
    public static final ExecutorService cachedPool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoder.decodeString(new byte[]{}, 221));
        }
    });
    public static final ExecutorService defaultPool = cachedPool;
    /**
     * Runs its tasks one at a time in the order they are submitted. serialPool has its own queue,
     * so work on the two pools can interleave.
     */
    public static final ExecutorService singlePool = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoder.decodeString(new byte[]{}, 182));
        }
    });
    public static final ExecutorService serialPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, ByteStringDecrypter.decryptToString(new byte[]{}, 196));
        }
    });
    /**
     * All delayed and periodic tasks share one thread, so a long-running task delays the others.
     */
    public static final ScheduledExecutorService scheduledPool = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoder.decodeString(new byte[]{}, 21));
        }
    });
    public static final ScheduledExecutorService defaultScheduledPool = scheduledPool;
}

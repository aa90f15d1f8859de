/*
 * Hands out loopers from a small, lazily grown set of named HandlerThreads. A thread is picked by
 * sequence number modulo threadCount, with the main looper as fallback.
 */
package decoder.executor;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class DecoderExecutor {
    public static int threadCount = 4;
    public ArrayList<HandlerThread> threads = new ArrayList<>();

    public AtomicInteger counter = new AtomicInteger(0);

    public static class SingletonHolder {
        public static final DecoderExecutor INSTANCE = new DecoderExecutor();
    }

    public static DecoderExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public int nextIndex() {
        return counter.getAndIncrement();
    }

    /**
     * Threads are appended, not placed at their index. A first call with seq 3 creates
     * "FrameDecoderExecutor-3" at position 0, and a later seq 0 then reuses that thread. The
     * method is synchronized so concurrent callers cannot both grow the list.
     */
    public synchronized Looper getLooper2(int seq) {
        int index = seq % threadCount;
        if (index >= threads.size()) {
            HandlerThread thread = new HandlerThread("FrameDecoderExecutor-" + index);
            thread.start();
            threads.add(thread);
            Looper looper = thread.getLooper();
            return looper != null ? looper : Looper.getMainLooper();
        } else {
            if (threads.get(index) != null) {
                Looper looper = threads.get(index).getLooper();
                return looper != null ? looper : Looper.getMainLooper();
            } else {
                return Looper.getMainLooper();
            }
        }
    }
}

/*
 * Exercises the thread helpers in three stages, using shared singletons and static state. First, a
 * blocking task on a named handler thread lets a later unique-keyed post replace an earlier one
 * before either runs. Then the thread is shown to quit once the faked clock passes its idle limit.
 * Next come priority-posted runnables and the priority a nested default post gets. Last is the
 * niceness of a pooled thread while the high-priority flag is set. Latches hand results from the
 * worker threads back to the test thread.
 */
package com.vivo.ic.dm.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadManagerTest {

    /** Tasks run on their named handler thread at the asked priority; the thread quits after ten idle seconds. */
    @Test
    public void tasksRunByPriorityAndIdleHandlerThreadQuits() throws Exception {
        final List<String> order = Collections.synchronizedList(new ArrayList<String>());
        final AtomicReference<Looper> looper = new AtomicReference<>();
        final CountDownLatch gate = new CountDownLatch(1);
        final CountDownLatch ran = new CountDownLatch(1);
        // This task blocks the "worker" thread on gate, so both key-7 postUnique calls queue while
        // it runs; that is what lets the second one replace the first before either starts.
        ThreadManager.getInstance().post(() -> {
            looper.set(Looper.myLooper());
            order.add("first");
            try {
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }, "worker");
        ThreadManager.getInstance().postUnique(() -> order.add("replaced"), "worker", 7);
        ThreadManager.getInstance().postUnique(() -> {
            order.add("unique");
            ran.countDown();
        }, "worker", 7);
        gate.countDown();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Only "first" and "unique": the earlier key-7 runnable was dropped when the later
        // postUnique with the same key arrived.
        assertEquals(java.util.Arrays.asList("first", "unique"), order);

        // the handler schedules its quit after the task returns: keep moving the clock past it
        long end = System.currentTimeMillis() + 5000;
        while (looper.get().getThread().isAlive() && System.currentTimeMillis() < end) {
            // Each pass moves the shadow clock 11 seconds, past the 10-second idle limit, and the
            // sleep gives the handler thread time to act on it; the 5-second wall-clock bound ends
            // the loop if the thread never exits.
            ShadowSystemClock.advanceBy(11, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        // The thread itself has ended, not merely gone idle.
        assertFalse(looper.get().getThread().isAlive());

        final CountDownLatch high = new CountDownLatch(1);
        final int[] priorities = new int[2];
        ThreadUtils2.postWithPriority(() -> {
            priorities[0] = Thread.currentThread().getPriority();
            // Posted from inside a MAX_PRIORITY task; the assert below expects NORM_PRIORITY, so a
            // default post does not take on its caller's priority.
            ThreadUtils2.postDefault(() -> priorities[1] = Thread.currentThread().getPriority());
            high.countDown();
        }, Thread.MAX_PRIORITY);
        assertTrue(high.await(5, TimeUnit.SECONDS));
        assertEquals(Thread.MAX_PRIORITY, priorities[0]);
        assertEquals(Thread.NORM_PRIORITY, priorities[1]);

        // The flag is static and applies to tasks the pool runs while it is set; it is reset
        // before the assert so a failure there does not leave it on.
        PriorityThread.highPriority = true;
        final CountDownLatch pooled = new CountDownLatch(1);
        final int[] niceness = new int[1];
        ThreadManager.getInstance().execute(() -> {
            niceness[0] = Process.getThreadPriority(Process.myTid());
            pooled.countDown();
        });
        assertTrue(pooled.await(5, TimeUnit.SECONDS));
        PriorityThread.highPriority = false;
        // This is Linux niceness read through Process, not Thread.getPriority: with the flag set,
        // the pooled thread is expected at THREAD_PRIORITY_BACKGROUND.
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, niceness[0]);
    }
}

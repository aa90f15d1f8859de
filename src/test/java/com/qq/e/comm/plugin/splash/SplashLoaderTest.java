/*
 * Tests SplashDispatcher's start/stop gate over its SplashLoader and the report SplashLoader
 * builds from a DeviceStatus. Loads finish on ReportExecutor, so each check first drains that
 * executor. A load before start leaves the loader stale with no ad list. A load after start binds
 * the callback to the status and yields an empty list. Stop clears the list and the request again.
 */
package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import request.ReportRequest;
import util.ReportExecutor;

public class SplashLoaderTest {

    /**
     * Waits for an empty task submitted after the load, relying on the executor to have finished
     * the tasks queued before it.
     */
    private static void drain() throws Exception {
        ReportExecutor.executor.submit(() -> { }).get();
    }

    @Test
    public void loadRunsWhileStartedAndStopDropsTheRequest() throws Exception {
        SplashDispatcher dispatcher = new SplashDispatcher();
        DeviceStatus status = new DeviceStatus();
        status.posId = "pos";
        SplashDispatcher.LoadCallback callback = new SplashDispatcher.LoadCallback() { };

        dispatcher.load(status, callback);
        drain();
        assertTrue(dispatcher.loader.isStale());
        // Before start, the load leaves no list at all, which is different from an empty one.
        assertNull(dispatcher.loader.adList);

        dispatcher.start();
        dispatcher.load(status, callback);
        drain();
        assertSame(callback, status.callback);
        assertEquals(0, dispatcher.loader.adList.size());

        dispatcher.stop();
        assertTrue(dispatcher.loader.isStale());
        assertNull(dispatcher.loader.adList);
        assertNull(dispatcher.loader.request);
    }

    @Test
    public void reportIsBuiltFromTheRequest() {
        SplashLoader loader = new SplashLoader();
        // A null status gives no report. A status without posId gives a report that is not valid,
        // and setting posId makes it valid.
        assertNull(loader.buildReport(null));
        DeviceStatus status = new DeviceStatus();
        ReportRequest noPlacement = loader.buildReport(status);
        assertFalse(noPlacement.isValid());
        status.posId = "pos";
        assertTrue(loader.buildReport(status).isValid());
    }
}

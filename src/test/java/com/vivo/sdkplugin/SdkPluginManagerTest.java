/*
 * Runs SdkPluginManager's RefreshTimer on Robolectric's paused main looper, using a throwaway
 * local HTTP server as the config address. The test checks that the process is killed only after
 * the timer's full length has passed.
 */
package com.vivo.sdkplugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.os.Process;

import com.sun.net.httpserver.HttpServer;
import com.vivo.unionsdk.ResourceLookup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.net.InetSocketAddress;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkPluginManagerTest {
    private HttpServer server;

    @After
    public void stop() {
        // The null check covers a test that failed before creating the server; stop(0) closes it
        // without delay.
        if (server != null) {
            server.stop(0);
        }
    }

    /** The refresh timer ticks down to its end; with no resumed activity the launch ends the process instead. */
    @Test
    public void refreshTimerTicksAndFinishesAndWithoutResumedActivityEndsTheProcess() throws Exception {
        // Port 0 lets the system pick a free port, which is then written into CONFIG_URL; the
        // server has no handlers.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        ResourceLookup.CONFIG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
        SdkPluginManager manager = SdkPluginManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), "key", true);

        // The timer lasts 11 minutes and ticks every 30 s. After 10 minutes of idle time 1 minute
        // remains and nothing is killed; 2 more minutes run it past its end.
        SdkPluginManager.RefreshTimer timer = manager.new RefreshTimer(11 * 60000L, 30000L);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

/*
 * Runs NetworkProbe against a local HTTP server built on a plain socket, which records each
 * request path. The probe is expected to follow a redirect from /start to /page, yet still report
 * the network as unavailable. Calling startProbeIfIdle and checking again sends no further
 * requests.
 */
package com.vivo.ic.dm.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.vivo.ic.dm.DownloadConfig;
import com.vivo.ic.dm.DownloadManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkProbeTest {
    /**
     * Opened by serve and closed after each test, which also ends the server thread.
     */
    private ServerSocket server;

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** A plain socket server: the probe's header names are blank hidden strings, which com.sun.net.httpserver refuses. */
    private List<String> serve() throws Exception {
        // Synchronized because the server thread adds paths while the test thread reads them.
        final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 takes any free port, with a backlog of 10, bound to loopback only.
        server = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // The request line looks like "GET /path HTTP/1.1", so the second
                    // space-separated piece is the path.
                    String path = in.readLine().split(" ")[1];
                    // Reads headers up to the blank line that ends them, so a path is recorded
                    // only after its whole request has arrived.
                    while (!in.readLine().isEmpty()) {
                    }
                    paths.add(path);
                    // /start answers with a redirect to /page. Every other path gets 200 with the
                    // 7-byte body "reached", matching its Content-Length.
                    String reply = path.equals("/start")
                            ? "HTTP/1.1 302 Found\r\nLocation: /page\r\nContent-Length: 0\r\n\r\n"
                            : "HTTP/1.1 200 OK\r\nContent-Length: 7\r\n\r\nreached";
                    OutputStream out = socket.getOutputStream();
                    out.write(reply.getBytes());
                    out.flush();
                } catch (Exception e) {
                    // accept throws once the socket is closed after the test, which ends the loop.
                    return;
                }
            }
        });
        // A daemon thread does not keep the JVM alive if accept is still blocking.
        thread.setDaemon(true);
        thread.start();
        return paths;
    }

    /** The answer's charset and patterns are blank hidden strings, so a reached page still marks the network unavailable. */
    @Test
    public void probeFollowsRedirectMarksUnavailableWithBlankHiddenPatternsAndRestartsOnlyWhenIdle() throws Exception {
        List<String> paths = serve();
        Application app = RuntimeEnvironment.getApplication();
        NetworkProbe probe = NetworkProbe.getSecondaryInstance();
        // Points the probe at the local server, using the port chosen at bind time.
        probe.url = "http://127.0.0.1:" + server.getLocalPort() + "/start";

        // The download manager is initialised before the first check.
        DownloadManager.getInstance().init(new DownloadConfig.Builder("dir").build());
        assertFalse(probe.checkAvailable(app));
        // Exactly two requests, in order, show that the redirect was followed once.
        assertEquals(Arrays.asList("/start", "/page"), paths);

        probe.startProbeIfIdle(app);
        assertFalse(probe.checkAvailable(app));
        // Still two paths, so neither startProbeIfIdle nor the second check reached the server.
        assertEquals(2, paths.size());
    }
}

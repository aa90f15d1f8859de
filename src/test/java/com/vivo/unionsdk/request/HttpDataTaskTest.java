/*
 * Runs HttpDataTask against a loopback HTTP server started per test on a free port, which counts
 * requests and answers 200 with a small JSON body. The test reads the listener's results right
 * after calling run(), so it relies on the task reporting before run() returns. The success slot,
 * the failure code and the hit count together show that the task failed before any request reached
 * the server.
 */
package com.vivo.unionsdk.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpDataTaskTest {
    private HttpServer server;
    /**
     * Atomic because the handler runs on the server's dispatcher thread, not on the test thread.
     */
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The request method's name is a blank hidden string, which the connection refuses. */
    @Test
    public void blankHiddenMethodNameReachesListenerAsNetworkFailure() {
        // One-element arrays let the anonymous listener hand its results back, since captured
        // locals must be effectively final.
        final DataLoadError[] failure = new DataLoadError[1];
        final ResponseData[] success = new ResponseData[1];
        DataListener listener = new DataListener() {
            @Override
            public void onDataLoadSucceeded(ResponseData data) {
                success[0] = data;
            }

            @Override
            public void onDataLoadFailed(DataLoadError error) {
                failure[0] = error;
            }
        };
        DataParser parser = new DataParser() {
            @Override
            public ResponseData parseData(JSONObject object) {
                return new ResponseData();
            }
        };
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
        new HttpDataTask(new HashMap<String, String>(), 0, url, listener, parser).run();

        assertNull(success[0]);
        assertEquals(0, failure[0].getCode());
        assertEquals(0, hits.get());
    }
}

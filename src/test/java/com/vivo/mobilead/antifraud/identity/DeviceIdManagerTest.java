/*
 * Tests how DeviceIdManager asks the server for a device id. The poll task waits per allowed
 * retry, builds a request body and caches it in the id task's Config. The HTTP client re-sends on
 * a retry code, and a server answer becomes the device id passed to the registered callback.
 * Because the manager is a singleton, @Before sets a fresh host context, option and callback and
 * clears the cached id, and @After resets those statics. The heard list collects callback results:
 * ids as strings and error codes as ints.
 */
package com.vivo.mobilead.antifraud.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.config.store.ConfigStore;
import com.vivo.mobilead.antifraud.net.HttpClient;
import com.vivo.mobilead.antifraud.net.HttpConfig;
import com.vivo.mobilead.antifraud.report.ContextHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdManagerTest {
    private final DeviceIdManager manager = DeviceIdManager.getInstance();
    /**
     * The id task is taken from the manager so tests can read and reset its cached id.
     */
    private final DeviceIdManager.Config idTask = DeviceIdManager.getIdTask(manager);
    /**
     * Synchronized because the callbacks may be called from network threads.
     */
    private final List<Object> heard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() {
        // the host's start: its context and settings
        ContextHolder.context = RuntimeEnvironment.getApplication();
        // Port 1 on localhost, where nothing listens.
        VivoAntiFraud.option = new VivoAntiFraud.VivoOption("http://127.0.0.1:1/", "app", "key", "secret", true, true, null);
        VivoAntiFraud.setServerIdCallback(new VivoAntiFraud.IDeviceIdCallback() {
            @Override
            public void onSuccess(String deviceId) {
                heard.add(deviceId);
            }

            @Override
            public void onError(int code) {
                heard.add(code);
            }
        });
        // Cleared so pollUntilAsked can tell when a new body has been built.
        DeviceIdManager.Config.setCachedId(idTask, null);
    }

    @After
    public void clear() {
        ContextHolder.context = null;
        ContextHolder.serverId = null;
        VivoAntiFraud.option = null;
        VivoAntiFraud.setServerIdCallback(null);
    }

    /**
     * Reverses the id packing: Base64 without line wrapping, then gzip; bytes are copied one at a
     * time and turned into a string with the platform charset.
     */
    private static String unpack(String encoded) throws Exception {
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        return out.toString();
    }

    /**
     * Starts a poll and waits up to 10 seconds for the id task to cache a body; it returns the
     * elapsed time, which the tests compare with the one-second-per-retry wait.
     */
    private long pollUntilAsked() throws Exception {
        long started = System.currentTimeMillis();
        manager.runPollTask();
        while (DeviceIdManager.Config.getCachedId(idTask) == null && System.currentTimeMillis() - started < 10000) {
            Thread.sleep(20);
        }
        return System.currentTimeMillis() - started;
    }

    // The server's budget of 2 retries: the poll waits a second twice, then builds the request body
    // (secure mode and remote config on: flags 3; no OAID, no saved id). The request's charset is a
    // blank hidden string, so it is not sent.
    @Test
    public void pollWaitsASecondPerRetryTheServerAllowsThenAsks() throws Exception {
        ConfigStore.getInstance().save(2, 1);
        long elapsed = pollUntilAsked();
        // With two retries allowed, the poll must have waited at least 2000 ms.
        assertTrue(elapsed >= 2000);
        assertEquals("[3,\"\",\"\"]", DeviceIdManager.Config.getCachedId(idTask));
        // The retry counter is back to 0 once the body is built.
        assertEquals(0, DeviceIdManager.getRetryCount(manager).get());
    }

    @Test
    public void pollWithoutANetworkAsksAtOnce() throws Exception {
        ConfigStore.getInstance().save(2, 0);
        ConnectivityManager connectivity = (ConnectivityManager) ContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the poll skips its wait and asks in under a second, and the
        // body's first value is 1 rather than 3.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(pollUntilAsked() < 1000);
        assertEquals("[1,\"\",\"\"]", DeviceIdManager.Config.getCachedId(idTask));
    }

    // The result code's key is a blank hidden string: {"": 1902} asks to send again with a fresh
    // body, once; then the request has failed for good with a server error.
    @Test
    public void serverRetryCodeUnderBlankHiddenKeySendsOnceMoreWithAFreshBodyThenFails() throws Exception {
        final List<String> bodies = new ArrayList<>();
        // Port 0 picks a free port; the handler records every request body and always answers with
        // the retry code.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = exchange.getRequestBody().read()) != -1; ) {
                body.write(b);
            }
            bodies.add(body.toString());
            byte[] answer = "{\"\":1902}".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // send runs on the test thread, and the asserts below rely on both exchanges having
            // ended by the time it returns and the server is stopped.
            new HttpClient().withConfig(HttpConfig.create(url, "app", "secret"))
                    .send("first".getBytes(), true, null, idTask.responseCallback);
        } finally {
            server.stop(0);
        }
        // Two requests, the original and one resend; the retry code is not followed a third time.
        assertEquals(2, bodies.size());
        assertEquals("first", bodies.get(0));
        // The resend carries a freshly built body, not the original "first" bytes.
        assertEquals("[1,\"\",\"\"]", bodies.get(1));
        // The callback hears a single error, -3, and no id.
        assertEquals(Collections.singletonList(-3), heard);
    }

    // The id's keys are blank hidden strings: {"": {"": id}} gives the id, which becomes the device id.
    @Test
    public void serverIdUnderBlankHiddenKeysBecomesTheDeviceId() throws Exception {
        // handleServerResponse returns true when it finds an id, reports it to the callback and
        // keeps it as the device id.
        assertTrue(manager.handleServerResponse(new JSONObject("{\"\":{\"\":\"server-id\"}}")));
        assertEquals(Collections.singletonList("server-id"), heard);
        assertEquals("server-id", manager.getDeviceId());
    }

    @Test
    public void requestedIdWithoutOaidIsThePackedRequestBody() throws Exception {
        final CountDownLatch answered = new CountDownLatch(1);
        final String[] id = new String[1];
        // The id handed back to this callback is the packed request body, as unpack shows below.
        manager.requestDeviceId(new VivoAntiFraud.IDeviceIdCallback() {
            @Override
            public void onSuccess(String deviceId) {
                id[0] = deviceId;
                answered.countDown();
            }

            @Override
            public void onError(int code) {
            }
        }, false);
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        // The same body as the no-network poll: a 1, then two empty strings.
        assertEquals("[1,\"\",\"\"]", unpack(id[0]));
    }

    // Without settings the device id is the packed crash report; its keys are blank hidden strings,
    // so the report's fields collapse into the one key "", which the last blank value holds.
    @Test
    public void idWithoutSettingsIsThePackedCrashReportUnderBlankHiddenKeys() throws Exception {
        // Clearing the option removes the settings, so getDeviceId falls back to the packed crash
        // report.
        VivoAntiFraud.option = null;
        assertEquals("{\"\":\"\"}", unpack(manager.getDeviceId()));
    }
}

/*
 * Exercises the ad-list request path piece by piece: an AdListTask against a local HTTP server,
 * DataRequest.parse on canned responses, the HttpUtils and DigestUtils helpers, a full HttpRequest
 * run, and how the POST URL differs from call to call. The local HttpServer binds port 0 and
 * counts hits, so the first test can show that nothing reached it. Each server is stopped in a
 * finally block. The first test also assigns the static UrlConstants.AD_URL, and that value stays
 * set after the test. The json helper wraps a body with a UTF-8 JSON content type so parse can
 * decode it.
 */
package com.vivo.mobilead.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.model.UrlConstants;
import com.vivo.mobilead.parser.AdListParser;
import com.vivo.mobilead.unified.exitFloat.ExitFloatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdListTaskTest {

    // The HTTP method names are hidden strings, blank here: the connection refuses the blank
    // method, so no request leaves and the task reports 40216. The response keys are blank too.
    @Test
    public void blankMethodNameKeepsTheRequestFromTheServerAndBlankKeysReadTheServerCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test that builds a task or request first initialises AdManager with the application
        // and a key.
        AdManager.getInstance().init(app, "key");
        final AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
            // AD_URL is a mutable static field; assigning it points the task at the local server.
            UrlConstants.AD_URL = base;
            final List<Object> failure = new ArrayList<>();
            // The listener fails the test on success and records only the code on failure, so
            // failure holds every code the task reports.
            AdListTask task = new AdListTask("pos", "data", 5, 720, 1, 0, 0, "", null,
                    new HashMap<String, String>(), new AdListListener() {
                        @Override
                        public void onSuccess(List<AdModel> ads) {
                            fail("no request was sent");
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            failure.add(code);
                        }
                    }, 43, -1, "p", "", 0, 0);
            // call() returns null, and onFailure has already run by the time it returns, since
            // failure is checked at once without waiting.
            assertNull(task.call());
            assertEquals(Collections.<Object>singletonList(40216), failure);
            assertFalse(new UrlChecker().check(base));
            // Zero hits shows the request was refused before any bytes reached the server.
            assertEquals(0, hits.get());
        } finally {
            server.stop(0);
        }

        // The parser gets the same 5 and 43 passed to the task, and parse is called directly on a
        // built response, with no network involved.
        DataRequest request = new DataRequest(2, "http://127.0.0.1/ad", null, null, new AdListParser(5, 43));
        try {
            // The blank key reads the server's code field, so a code that is not success becomes
            // the exception's code unchanged; the exit-float feature is left disabled afterwards.
            request.parse(json("{\"\": 20240401}"));
            fail();
        } catch (RequestException e) {
            assertEquals(20240401, e.getCode());
            assertFalse(ExitFloatManager.getInstance().isEnabled());
        }
        try {
            request.parse(json("{\"\": 1}"));
            fail();
        } catch (RequestException e) {
            assertEquals(402121, e.getCode()); // code 1, but no ad list under the blank key
        }
        try {
            request.parse(new HttpResponse(new ByteArrayInputStream("{}".getBytes()), new HashMap<String, String>()));
            fail();
        } catch (RequestException e) {
            assertEquals(402121, e.getCode()); // the blank default charset can't decode
        }
    }

    @Test
    public void httpHelpersFlattenHeadersWriteParamsAsJsonAndDigestNeedsItsHiddenAlgorithm() throws Exception {
        // The null key stands for the status line that HttpURLConnection.getHeaderFields lists
        // under null; flattenHeaders drops it and keeps only the first value of a header with
        // several, so Set-Cookie becomes "a=1".
        Map<String, List<String>> headers = new HashMap<>();
        headers.put(null, Collections.singletonList("HTTP/1.1 200 OK"));
        headers.put("Set-Cookie", Arrays.asList("a=1", "b=2"));
        assertEquals(Collections.singletonMap("Set-Cookie", "a=1"), HttpUtils.flattenHeaders(headers));

        // mapToJson leaves out entries with empty values, and an empty map gives the empty string
        // rather than "{}".
        HashMap<String, String> params = new HashMap<>();
        params.put("pos", "1");
        params.put("empty", "");
        assertEquals("{\"pos\":\"1\"}", HttpUtils.mapToJson(params));
        assertEquals("", HttpUtils.mapToJson(new HashMap<String, String>()));

        // The lowercase header name is still found and gives gbk; without a charset parameter the
        // given default "x" comes back.
        assertEquals("gbk", HttpUtils.parseCharset(Collections.singletonMap("content-type", "text/html; charset=gbk"), "x"));
        assertEquals("x", HttpUtils.parseCharset(Collections.singletonMap("Content-Type", "text/html"), "x"));

        try {
            DigestUtils.digestHex("data");
            fail();
        } catch (NoSuchAlgorithmException expected) {
            // the algorithm's name is a blank hidden string
        }
    }

    @Test
    public void theParsersOwnErrorReachesTheCallerOfTheRequest() throws Exception {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "key");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"\": 20240401}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // method 0 sets no method name, so the request leaves as a plain GET
            DataRequest request = new DataRequest(0, "http://127.0.0.1:" + server.getAddress().getPort() + "/ad",
                    null, null, new AdListParser(5, 43));
            request.setPaused(false);
            // execute sends the GET, hands the response to the AdListParser and lets the parser's
            // RequestException reach this caller with its code intact.
            new HttpRequest(request).execute();
            fail();
        } catch (RequestException e) {
            assertEquals(20240401, e.getCode());
        } finally {
            server.stop(0);
        }
    }

    // the POST address carries the request encrypted: the same request twice must not read the same
    @Test
    public void theSameRequestIsEncryptedDifferentlyEachTime() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "key");
        // Two requests built from the same arguments must give different URLs, so any check that
        // compares generated URLs for equality would fail.
        String first = new DataRequest(1, "http://127.0.0.1/ad", null, null, null).getUrl();
        assertNotEquals(first, new DataRequest(1, "http://127.0.0.1/ad", null, null, null).getUrl());
    }

    /**
     * Without a charset in Content-Type, parse would fall back to the default charset, which the
     * third parse case shows cannot decode.
     */
    private static HttpResponse json(String body) {
        return new HttpResponse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)),
                Collections.singletonMap("Content-Type", "application/json; charset=utf-8"));
    }
}

/*
 * Drives the JavaScript bridge of an AdWebView loaded with a stub ad page, and reads the replies
 * the view evaluates back into the page. The bridge object is taken from the Robolectric shadow
 * under the empty interface name. Each call passes JSON whose blank key carries a callback id or a
 * state. lastReply idles the main looper first, so replies posted there have been evaluated, then
 * returns the last script the shadow saw. The checks cover the data fetch, a video-progress
 * subscription and a play command routed to the VideoBridge.
 */
package com.vivo.mobilead.unified.base.view.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AdModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWebViewTest {

    private static String lastReply(AdWebView view) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    @Test
    public void withBlankHiddenNamesBridgeCallsReachTheirHandlersAndRepliesGoBackToThePage() throws Exception {
        AdWebView view = new AdWebView(RuntimeEnvironment.getApplication(), false);
        final AdImageMaterial page = new AdImageMaterial() {
            @Override
            public String getUrl() {
                return "https://127.0.0.1/ad.html";
            }

            @Override
            public String getAdData() {
                return "{\"title\":\"t\"}";
            }
        };
        // The ad model's only override is the web data, so the page's getAdData JSON is what the
        // bridge later returns.
        view.load(new AdModel() {
            @Override
            public AdImageMaterial getWebData() {
                return page;
            }
        }, "report");
        // The interface name and the request's keys are hidden (blank): every key of a request is "".
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("");
        final int[] played = new int[1];
        view.setJSVideoBridge(new AdWebView.VideoBridge() {
            @Override
            public void play() {
                played[0]++;
            }

            @Override
            public void pause() {
            }

            @Override
            public void release() {
            }
        });

        // The reply echoes the request's callback id and nests the page's ad data as
        // payload.data[""].
        bridge.getAdsData("{\"\":\"cb-data\"}");
        JSONObject reply = new JSONObject(lastReply(view));
        assertEquals("cb-data", reply.getString("callbackId"));
        assertEquals("t", reply.getJSONObject("payload").getJSONObject("data").getJSONObject("").getString("title"));

        bridge.registerVideoStateChange("{\"\":\"cb-video\"}");
        // Once registered, a progress call from the view sends the position to that callback, so
        // 1500 comes back as payload.data.position.
        view.onVideoProgress(1500, 30000);
        reply = new JSONObject(lastReply(view));
        assertEquals("cb-video", reply.getString("callbackId"));
        assertEquals(1500, reply.getJSONObject("payload").getJSONObject("data").getLong("position"));

        // The inner {"":1} is the state, and 1 leads to VideoBridge.play; the looper is idled
        // before the check so a play call posted there has run.
        bridge.setVideoState("{\"\":{\"\":1}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, played[0]);
    }
}

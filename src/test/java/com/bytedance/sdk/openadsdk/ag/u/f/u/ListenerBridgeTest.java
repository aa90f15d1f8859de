/*
 * Checks what reaches the public ad listener interfaces (render, interaction and easy-play widget
 * listeners) when the sender objects are called. Each test records every callback and argument in
 * a list and compares it with the expected sequence. The last test covers null listeners and
 * senders.
 */
package com.bytedance.sdk.openadsdk.ag.u.f.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.m.f.f.p;
import com.bytedance.sdk.openadsdk.m.u.u.ns;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ListenerBridgeTest {

    @Test
    public void renderSuccessCarriesViewSizeAndMute() {
        final List<Object> got = new ArrayList<>();
        // The lambda records view, width, height and mute, and the expected list requires all four
        // to arrive unchanged and in that order, including a null view.
        new z(new com.bytedance.sdk.openadsdk.ag.u.u.u.z((view, width, height, mute) -> {
            got.add(view);
            got.add(width);
            got.add(height);
            got.add(mute);
        })).u(null, 320f, 50f, true);
        assertEquals(java.util.Arrays.asList(null, 320f, 50f, true), got);
    }

    @Test
    public void clickAndShowWrapTheAdBridge() {
        final List<Object> got = new ArrayList<>();
        p ad = new p();
        // Each callback records whether the received ad's bridge field is the very object passed
        // to the sender, so true in every entry shows the same ad reached click, creative click
        // and show.
        u sender = new u(new com.bytedance.sdk.openadsdk.ag.u.u.u.u(new TTNativeAd.AdInteractionListener() {
            public void onAdClicked(View view, TTNativeAd nativeAd) {
                got.add("click:" + (((ns) nativeAd).bridge == ad));
            }

            public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                got.add("creative:" + (((ns) nativeAd).bridge == ad));
            }

            public void onAdShow(TTNativeAd nativeAd) {
                got.add("show:" + (((ns) nativeAd).bridge == ad));
            }
        }));
        // The two-argument u call, f and the one-argument u call are expected to arrive as click,
        // creative click and show, in that order.
        sender.u(null, ad);
        sender.f(null, ad);
        sender.u(ad);
        assertEquals(java.util.Arrays.asList("click:true", "creative:true", "show:true"), got);
    }

    @Test
    public void widgetAreaIsReturnedAndHookSkippedOnlyForIt() throws Exception {
        final JSONObject area = new JSONObject().put("w", 1);
        final List<Object> got = new ArrayList<>();
        com.bytedance.sdk.openadsdk.ag.u.u.u.f receiver = new com.bytedance.sdk.openadsdk.ag.u.u.u.f(
                new TTNativeAd.EasyPlayWidgetListener() {
                    public void onInfo(JSONObject info) {
                        got.add("info");
                    }

                    public JSONObject getEstimatedInteractionArea() {
                        return area;
                    }

                    public void onCanRenderSuccess(JSONObject info) {
                        got.add("ok");
                    }

                    public void onCanRenderFail(JSONObject info) {
                        got.add("fail");
                    }

                    public void onClose() {
                        got.add("close");
                    }
                }) {
            // The override records only the function id, so dispatches through it appear as
            // numbers among the listener's own entries.
            @Override
            public void u(int funcId, com.bykv.vk.openvk.api.proto.ValueSet params, Class valueType) {
                got.add(funcId);
            }
        };
        f sender = new f(receiver);
        // The area request must return the listener's own object and adds no entry to the list.
        assertSame(area, sender.u());
        sender.u(area);
        sender.f();
        assertNull(receiver.call(1, null, Object.class));
        // Expected order: the listener's onInfo then id 144101, its onClose then id 144105, and
        // finally id 1 from the direct call, which returns null.
        assertEquals(java.util.Arrays.asList("info", 144101, "close", 144105, 1), got);
    }

    @Test
    public void nullListenerOrBridgeGivesNull() {
        // A receiver with a null listener, or a sender with no receiver, makes the area request
        // return null rather than throw, while values() still returns an object.
        assertNull(new f(new com.bytedance.sdk.openadsdk.ag.u.u.u.f(null)).u());
        assertNull(new f(null).u());
        assertTrue(new com.bytedance.sdk.openadsdk.ag.u.u.u.f(null).values() != null);
    }
}

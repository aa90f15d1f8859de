/*
 * Sends JSON payloads and one request over a Bridge, telling them apart only by the numeric
 * function id. Each method builds a fresh ValueSetBuilder sized to its argument count and puts any
 * JSON object in slot 0. The listener bridge in package ag.u.u.u switches on the same ids 144101
 * to 144105.
 */
package com.bytedance.sdk.openadsdk.ag.u.f.u;

import com.bykv.vk.openvk.api.proto.Bridge;

import valueset.ValueSetBuilder;

import org.json.JSONObject;

public class f {

    /**
     * Never null after construction, so no method needs a null check.
     */
    private final Bridge u;

    // Falls back to the empty bridge when none is given.
    public f(Bridge bridge) {
        this.u = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void f(JSONObject jsonObject) {
        // With the listener bridge, id 144103 reaches onCanRenderSuccess, which reads the JSON
        // from slot 0.
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(1);
        valueSetBuilder.putObject(0, jsonObject);
        u.call(144103, valueSetBuilder.build(), Void.class);
    }

    public void u(JSONObject jsonObject) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(1);
        valueSetBuilder.putObject(0, jsonObject);
        u.call(144101, valueSetBuilder.build(), Void.class);
    }

    public void z(JSONObject jsonObject) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(1);
        valueSetBuilder.putObject(0, jsonObject);
        u.call(144104, valueSetBuilder.build(), Void.class);
    }

    public void f() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(0);
        u.call(144105, valueSetBuilder.build(), Void.class);
    }

    /**
     * Only method here that uses the bridge's answer. It asks for the result typed as JSONObject
     * through id 144102.
     */
    public JSONObject u() {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(0);
        return u.call(144102, valueSetBuilder.build(), JSONObject.class);
    }
}

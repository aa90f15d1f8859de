/*
 * Forwards ad events over a Bridge as numbered calls. Ids 141101 and 141102 carry a View in slot 0
 * and an ad in slot 1, and 141103 carries only the ad in slot 0.
 */
package com.bytedance.sdk.openadsdk.ag.u.f.u;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.m.f.f.p;

import valueset.ValueSetBuilder;

public class u {

    private final Bridge u;

    // Falls back to the empty bridge when none is given.
    public u(Bridge bridge) {
        this.u = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void f(View view, p ad) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(2);
        valueSetBuilder.putObject(0, view);
        // The matching listener bridge reads this slot back as a Bridge and wraps it in ns, so the
        // ad must also be a Bridge.
        valueSetBuilder.putObject(1, ad);
        u.call(141102, valueSetBuilder.build(), Void.class);
    }

    public void u(View view, p ad) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(2);
        valueSetBuilder.putObject(0, view);
        valueSetBuilder.putObject(1, ad);
        u.call(141101, valueSetBuilder.build(), Void.class);
    }

    public void u(p ad) {
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(1);
        valueSetBuilder.putObject(0, ad);
        u.call(141103, valueSetBuilder.build(), Void.class);
    }

}

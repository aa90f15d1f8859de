/*
 * Reports a rendered view with its width, height and mute flag over a Bridge as call 142101.
 */
package com.bytedance.sdk.openadsdk.ag.u.f.u;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;

import valueset.ValueSetBuilder;

public class z {

    private final Bridge u;

    // Falls back to the empty bridge when none is given.
    public z(Bridge bridge) {
        this.u = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void u(View view, float width, float height, boolean isMute) {
        // The listener side reads floats from slots 1 and 2 and a boolean from slot 3, so this
        // order must stay in step with it.
        ValueSetBuilder valueSetBuilder = ValueSetBuilder.create(4);
        valueSetBuilder.putObject(0, view);
        valueSetBuilder.putFloat(1, width);
        valueSetBuilder.putFloat(2, height);
        valueSetBuilder.putBoolean(3, isMute);
        u.call(142101, valueSetBuilder.build(), Void.class);
    }

}

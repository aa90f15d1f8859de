package com.bytedance.sdk.openadsdk.ag.u.u.u;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import valueset.ValueSetBuilder;

/**
 * Dispatches call 142101 to ExpressRenderListener.onRenderSuccess, reading the view, width, height
 * and mute flag from slots 0 to 3. Other ids reach only the hook u. Every call returns null, and a
 * null listener skips both the callback and the hook.
 */
public class z implements Bridge {
    private final TTNativeAd.ExpressRenderListener f;
    private ValueSet u;

    public z(TTNativeAd.ExpressRenderListener listener) {
        this.f = listener;
        this.u = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int funcId, ValueSet params, Class<T> valueType) {
        if (f == null) {
            return null;
        }
        switch (funcId) {
            case 142101: {
                View view = params.objectValue(0, View.class);
                float width = params.floatValue(1);
                float height = params.floatValue(2);
                // The slot positions mirror the sender, which puts width in 1, height in 2 and
                // mute in 3.
                boolean mute = params.booleanValue(3);
                f.onRenderSuccess(view, width, height, mute);
            }
            break;
            default:
                break;
        }
        // Runs after the callback, or alone for an unhandled id.
        u(funcId, params, valueType);
        return null;
    }
    @Override
    public ValueSet values() {
        return u;
    }

    // Called after every dispatched call; does nothing by default.
    @SuppressWarnings("rawtypes")
    public void u(int funcId, ValueSet params, Class valueType) {
    }
}

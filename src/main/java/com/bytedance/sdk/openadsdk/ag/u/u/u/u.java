package com.bytedance.sdk.openadsdk.ag.u.u.u;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.m.u.u.ns;

import valueset.ValueSetBuilder;

/**
 * Translates numbered bridge calls into AdInteractionListener callbacks, wrapping the ad Bridge
 * argument in ns before passing it on. Ids 141101 and 141102 read a View from slot 0 and the ad
 * from slot 1, and 141103 reads only the ad from slot 0. Every path returns null, and the hook u
 * runs for any id once a listener is present.
 */
public class u implements Bridge {

    private final TTNativeAd.AdInteractionListener f;
    private ValueSet u;

    public u(TTNativeAd.AdInteractionListener listener) {
        this.f = listener;
        this.u = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int funcId, ValueSet params, Class<T> valueType) {
        // Without a listener, nothing is read from params and the hook is skipped.
        if (f == null) {
            return null;
        }
        switch (funcId) {
            case 141101: {
                View view = params.objectValue(0, View.class);
                // A new ns wrapper is built on every call, so two callbacks for the same ad get
                // different wrapper objects.
                ns nativeAd = new ns(params.objectValue(1, Bridge.class));
                f.onAdClicked(view, nativeAd);

            }
            break;
            case 141102: {
                View view = params.objectValue(0, View.class);
                ns nativeAd = new ns(params.objectValue(1, Bridge.class));
                f.onAdCreativeClick(view, nativeAd);
            }
            break;
            case 141103: {
                // The ad sits in slot 0 here because this call carries no View.
                ns nativeAd = new ns(params.objectValue(0, Bridge.class));
                f.onAdShow(nativeAd);
            }
            break;
            default:
                break;
        }
        // Also reached by unknown ids, which make no callback.
        u(funcId, params, valueType);
        return null;
    }

    // Called after every dispatched call; does nothing by default.
    @SuppressWarnings("rawtypes")
    public void u(int funcId, ValueSet params, Class valueType) {

    }

    @Override
    public ValueSet values() {
        return u;
    }
}

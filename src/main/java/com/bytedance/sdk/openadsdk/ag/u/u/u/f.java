package com.bytedance.sdk.openadsdk.ag.u.u.u;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import valueset.ValueSetBuilder;

import org.json.JSONObject;

/**
 * Receives numbered bridge calls and turns them into EasyPlayWidgetListener callbacks, reading any
 * JSON argument from slot 0. Id 144102 returns the listener's estimated interaction area. Every
 * other id returns null after the hook u runs. With no listener, every call returns null at once
 * and the hook is skipped.
 */
public class f implements Bridge {
    private final TTNativeAd.EasyPlayWidgetListener f;
    /**
     * Set only to EMPTY_VALUES, and values() returns it unchanged.
     */
    private ValueSet u;

    public f(TTNativeAd.EasyPlayWidgetListener listener) {
        this.f = listener;
        u = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int funcId, ValueSet params, Class<T> valueType) {
        TTNativeAd.EasyPlayWidgetListener listener = f;
        // A null listener short-circuits every id, including 144102, before the hook.
        if (listener == null) {
            return null;
        }
        switch (funcId) {
            // For example, id 144101 with a JSON object in slot 0 calls onInfo, runs the hook,
            // then returns null.
            case 144101: {
                JSONObject jsonObject = params.objectValue(0, JSONObject.class);
                f.onInfo(jsonObject);
            }
            break;
            case 144102: {
                // This early return skips the hook below, so u never sees id 144102.
                return (T) listener.getEstimatedInteractionArea();
            }
            case 144103: {
                JSONObject jsonObject = params.objectValue(0, JSONObject.class);
                f.onCanRenderSuccess(jsonObject);
            }
            break;
            case 144104: {
                JSONObject jsonObject = params.objectValue(0, JSONObject.class);
                f.onCanRenderFail(jsonObject);
            }
            break;
            case 144105: {
                listener.onClose();
            }
            break;
            // Unknown ids make no callback but still reach the hook.
            default:
                break;
        }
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

// Stand-in for the ad SDK's native ad and its listeners (types only; no ad is served here).
package com.bytedance.sdk.openadsdk;

import android.view.View;

import org.json.JSONObject;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isMute);
    }

    interface EasyPlayWidgetListener {
        void onInfo(JSONObject info);

        JSONObject getEstimatedInteractionArea();

        void onCanRenderSuccess(JSONObject info);

        void onCanRenderFail(JSONObject info);

        void onClose();
    }
}

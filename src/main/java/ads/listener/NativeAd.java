/*
 * AdBase variant shown inside a ViewGroup. It takes a raw byte payload, an index, an
 * AdEventCallback config and an SdkStub listener, and exposes container attach and detach calls, a
 * visibility setter, a render callback and resume and pause hooks.
 */
package ads.listener;

import android.view.ViewGroup;

import app.ad.reward.SdkStub;

import callback.AdEventCallback;

public interface NativeAd extends AdBase {
    void setContainer(ViewGroup viewGroup);
    void setPayload(byte[] payload);
    void onRendered();
    void setIndex(int index);
    void setAdListener(SdkStub listener);
    void attachContainer(ViewGroup container);
    void setConfig(AdEventCallback config);
    void setVisibility(int visibility);
    void detachContainer(ViewGroup container);
    void onResume();
    void attachView(ViewGroup view);
    void onPause();
}

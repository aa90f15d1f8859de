/*
 * AdBase variant with shown and dismissed callbacks, a window-focus hook, an impression tracker,
 * an SdkStub listener and destroy.
 */
package ads.listener;

import app.ad.reward.SdkStub;

import tracking.ImpressionTracker;

public interface RewardedAd extends AdBase {
    void onShown();
    void setTracker(ImpressionTracker impressionTracker);
    void setAdListener(SdkStub ad);
    void destroy();
    void onDismissed(int dismissCount);
    void onWindowFocusChanged(boolean hasFocus);
}

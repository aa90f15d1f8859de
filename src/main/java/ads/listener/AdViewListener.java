/*
 * Callback contract for a view-based ad: ready with a PlayerConfig, requested with an SdkStub, and
 * shown, hidden and failed with integer codes.
 */
package ads.listener;

import app.ad.reward.SdkStub;
import app.settings.PlayerConfig;

public interface AdViewListener {
    void onAdReady(PlayerConfig config);
    void onAdRequested(SdkStub ad);
    void onAdShown(int placement);
    void onAdHidden(int dismissCount);
    void onAdFailed(int errorCode);
}

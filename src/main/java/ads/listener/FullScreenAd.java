/*
 * AdBase variant for a full-screen ad, driven by Activity attach and detach calls and by prepared,
 * shown, dismissed and error callbacks. It is configured with a PlayerConfig, a tracker and an
 * SdkStub listener, and close and destroy end it.
 */
package ads.listener;

import android.app.Activity;

import app.ad.reward.SdkStub;
import app.settings.PlayerConfig;

import tracking.ImpressionTracker;

public interface FullScreenAd extends AdBase {
    void onActivityAttached(Activity activity);
    void onPrepared();
    void setEventListener(PlayerConfig config);
    void setTracker(ImpressionTracker impressionTracker);
    void onShown();
    void setAdListener(SdkStub ad);
    void onDismissed(int dismissCount);
    void onActivityDetached(Activity activity);
    void onError(int errorCode);
    void close();
    void destroy();
}

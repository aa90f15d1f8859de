/*
 * AdBase variant that takes an impression tracker, an SdkStub listener and an Activity, with an
 * auto-refresh switch, a query for whether it is refreshing, and loadAd to start loading.
 */
package ads.listener;

import android.app.Activity;

import app.ad.reward.SdkStub;

import tracking.ImpressionTracker;

public interface BannerAd extends AdBase {
    void setTracker(ImpressionTracker tracker);
    void setAutoRefresh(boolean enabled);
    void setAdListener(SdkStub ad);
    void attachActivity(Activity activity);
    boolean isRefreshing();
    void loadAd();
}

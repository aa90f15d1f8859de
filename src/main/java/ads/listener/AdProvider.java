/*
 * Factory contract that builds each ad format from an Android Context, Activity, AdView or
 * Service, and for most formats also an ad unit ID, an ad type and a cache key, returning the
 * listener and ad interfaces of this package. Every factory except createNativeAd, createBannerAd
 * and createServiceAd also takes an AdEventCallback. Besides creating ads, it offers helpers that
 * report a JSON event, serialize a parameter map to a string and encode a single string value.
 */
package ads.listener;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import java.util.Map;

import ad.banner.AdView;

import ad.loader.Dimensions;

import callback.AdEventCallback;

import org.json.JSONObject;

public interface AdProvider {
    BannerAd createAppOpenAd(Context context, String adUnitId, String adType, String cacheKey, AdEventCallback config);
    AdLoadListener createVideoAd(Context context, String adUnitId, String adType, String cacheKey, AdEventCallback config);
    FullScreenAd createFullScreenAd(Activity activity, String adUnitId, String adType, String cacheKey, AdEventCallback config);
    RewardedAd createInterstitialAd(AdView adView, Activity activity, String adUnitId, String adType, String cacheKey, AdEventCallback config);
    AdViewListener createRewardedAd(Context context, Dimensions dimensions, String adUnitId, String adType, String cacheKey, AdEventCallback config);
    NativeAd createNativeAd(Context context, String adUnitId, String adType, String cacheKey);
    AdResult createBannerAd(String adUnitId, Activity activity);
    AdMarker createServiceAd(Service service);
    void reportEvent(JSONObject event);
    String serializeParams(Map<String, Object> params);
    String encodeValue(String value);
}

/*
 * Wraps a rewarded ad obtained from an AdProvider. O0OO0o creates the ad object with this
 * wrapper's adapter, and OOooooo configures an object once one exists. The other methods read that
 * object from the inherited OoOoo field. Provider events reach RewardCallbackAdapter, which maps
 * numeric event types to RewardListener calls. When no ad object exists, show, isShown and loadAd
 * pass their method name to oo instead.
 */
package app.ad.reward;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.OOOooo_2;

import java.util.HashMap;

import ads.listener.AdProvider;
import ads.listener.BannerAd;

import app.ad.util.AdErrorFactory;

import event.AdEvent;
import event.AdEventCallback;

public class RewardAdWrapper extends OOOooo_2 {
    /**
     * Volatile, so a write in loadAd is visible to OOooooo if they run on different threads.
     */
    public volatile boolean pendingLoad;
    public final RewardListener listener;
    public final RewardCallbackAdapter listenerAdapter;
    /**
     * Passed to setAutoRefresh on the ad object in OOooooo.
     */
    public final boolean serverSide;

    /**
     * Translates AdEvent type codes into listener calls. Unlisted codes, and 304, produce no call.
     */
    public static class RewardCallbackAdapter implements AdEventCallback {
        public RewardListener listener;

        public RewardCallbackAdapter(RewardListener listener2) {
            this.listener = listener2;
        }

        @Override
        public void onEvent(AdEvent event) {
            switch (event.getType()) {
                case 100:
                    this.listener.onADLoad();
                    return;
                case 102:
                    this.listener.onADShow();
                    return;
                case 103:
                    this.listener.onADExpose();
                    return;
                case 104:
                    // Type 104 carries a transaction id as its String parameter and an optional
                    // Integer at index 1. Without the id no reward is reported, and rewardAction
                    // is added only when present.
                    String transId = event.getParam(String.class);
                    if (transId != null) {
                        HashMap<String, Object> rewardData = new HashMap<>();
                        rewardData.put("transId", transId);
                        Integer rewardAction = event.getParamAt(1, Integer.class);
                        if (rewardAction != null) {
                            rewardData.put("rewardAction", rewardAction);
                        }
                        this.listener.onReward(rewardData);
                        return;
                    }
                    return;
                case 105:
                    this.listener.onADClick();
                    return;
                case 106:
                    this.listener.onADClose();
                    return;
                case 107:
                    // A type-107 event without an Integer parameter produces no onError call.
                    Integer errorCode = event.getParam(Integer.class);
                    if (errorCode != null) {
                        this.listener.onError(AdErrorFactory.createError(errorCode.intValue()));
                        return;
                    }
                    return;
                case 201:
                    this.listener.onVideoCached();
                    return;
                case 206:
                    this.listener.onVideoComplete();
                    return;
                case 304:
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Both context-taking constructors first run the listener-only constructor, then pass the
     * context and ids to inherited setup. This one supplies no placement id.
     */
    public RewardAdWrapper(Context context, String appId, RewardListener listener2, boolean serverSideVerify) {
        this(listener2, serverSideVerify);
        oOOo0o0(context, appId);
    }

    public RewardAdWrapper(Context context, String appId, RewardListener listener2, boolean serverSideVerify, String placementId) {
        this(listener2, serverSideVerify);
        o0O0ooO0(context, appId, placementId);
    }

    public RewardAdWrapper(RewardListener listener2, boolean serverSideVerify) {
        this.serverSide = serverSideVerify;
        this.listener = listener2;
        // The adapter holds its own reference to the same listener. O0OO0o hands this adapter, not
        // the listener, to the provider.
        this.listenerAdapter = new RewardCallbackAdapter(listener2);
    }

    @Override
    public Object O0OO0o(Context context, AdProvider provider, String appId, String placementId, String adm) {
        return provider.createAppOpenAd(context, appId, placementId, adm, this.listenerAdapter);
    }

    @Override
    public void OOooooo( Object obj) {
        // The cast assumes the created object is a BannerAd; any other type throws
        // ClassCastException.
        BannerAd bannerAd = (BannerAd) obj;
        bannerAd.setAutoRefresh(this.serverSide);
        // Tracker and ad listener are set to null; this wrapper's events come through the adapter
        // passed at creation.
        bannerAd.setTracker(null);
        bannerAd.setAdListener(null);
        // A load requested before the ad was ready runs now
        if (this.pendingLoad) {
            loadAd();
        }
    }

    /**
     * Without an ad object, oo receives "showAD" and nothing is attached.
     */
    public void show(Activity activity) {
        Object obj = this.OoOoo;
        if (obj != null) {
            ((BannerAd) obj).attachActivity(activity);
        } else {
            oo("showAD");
        }
    }

    /**
     * Reports the ad object's isRefreshing state. When there is no object, it passes "hasShown" to
     * oo and returns false.
     */
    public boolean isShown() {
        Object obj = this.OoOoo;
        if (obj != null) {
            return ((BannerAd) obj).isRefreshing();
        }
        oo("hasShown");
        return false;
    }

    /**
     * Converts the integer error through AdErrorFactory. No call is made when the listener is
     * null.
     */
    @Override
    public void oO0OO(int error) {
        if (this.listener != null) {
            this.listener.onError(AdErrorFactory.createError(error));
        }
    }

    /**
     * Does nothing unless ooo0oO0 returns true. If OOo0oo then returns false, the request is
     * recorded in pendingLoad and replayed by OOooooo. Otherwise the ad object loads, or oo
     * receives "loadAD" if there is none.
     */
    public void loadAd() {
        if (ooo0oO0()) {
            if (!OOo0oo()) {
                this.pendingLoad = true;
                return;
            }
            Object obj = this.OoOoo;
            if (obj != null) {
                ((BannerAd) obj).loadAd();
            } else {
                oo("loadAD");
            }
        }
    }
}

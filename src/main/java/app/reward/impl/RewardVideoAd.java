/*
 * Reward-video ad that holds one loaded model and shows it on request. showAd reports the load and
 * lets the optional loader prepare the model and each of its children. It then rejects the show
 * with an error event if there is no model, a show is already running, or the model has expired.
 * Otherwise it marks the ad as showing, opens either the video path or a page activity depending
 * on pageType, and reports the exposure. Events are posted through ThreadUtils2 to the registered
 * AdEventCallback as AdEvent(107, code), and the showing flag is shared with isRefreshing and
 * isValid.
 */
package app.reward.impl;

import app.activity.ActivityResolver;
import app.ad.meta.AdConfig;
import app.ad.meta.AdType;
import app.ad.meta.ReportRequest;
import app.ad.model.AdContext;
import app.ad.model.AdModel;
import app.ad.reward.SdkStub;
import app.ad.util.AdLog;
import app.api.DataListener;
import app.bind.LoggerBinder;
import app.config.ConfigHolder;
import app.core.AdInfoProvider;
import app.core.ExposureTracker;
import app.core.TypeToken;
import app.events.IntentLauncher;
import app.events.ListenerRegistry;
import app.future.spi.FutureSource;
import app.image.AdStrategy;
import app.image.DeviceIdProvider;
import app.image.ImageReporter;
import app.image.Logger;
import app.image.ThreadUtils2;
import app.loader.AdLoader;
import app.payload.PayloadRegistry;
import app.report.ErrorReporter;
import app.report.SessionInfo;
import app.service.ClickTracker;
import app.service.ServiceRegistry;

import ads.listener.BannerAd;

import event.AdEvent;
import event.AdEventCallback;

import tracking.ImpressionTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import yaq.gdtadv;

/**
 * 激励视频广告服务<br/>
 */
public class RewardVideoAd implements BannerAd, ListenerRegistry.Listener, AdInfoProvider {
    static {
        // Runs once at class initialisation, so the reward-video type is registered before any
        // instance exists.
        PayloadRegistry.getInstance().addType(AdType.REWARDVIDEOAD);
    }

    public static final String TAG = RewardVideoAd.class.getSimpleName();

    /**
     * The anonymous subclass keeps the AdModel type argument in its class metadata, where
     * reflection can read it.
     */
    public static final RewardModelBound<AdModel> typeToken = new RewardModelBound<AdModel>() {};

    /**
     * Session passed to every report and to the loader's prepare and begin calls.
     */
    public SessionInfo sessionInfo;

    public ActivityResolver adOptions;

    // 广告信息
    public AdModel adData;

    /**
     * Passed together with adOptions and the config to the loader's prepare and begin.
     */
    public ReportRequest adParams;

    /**
     * Reference time that isExpired hands to AdStrategy.logElapsedTime.
     */
    public long  loadTimestamp;

    /**
     * Set when a show starts and, within this class, cleared only when the page launch throws;
     * volatile so isRefreshing and isValid see writes made on other threads.
     */
    public volatile boolean showing;

    public boolean audioMuted;

    /**
     * A non-empty value makes reportExposure send code 2 instead of 1.
     */
    public String placementId;

    /**
     * PAGE opens the page activity; any other value, null included, takes the video path.
     */
    public PageType pageType;

    public ExposureTracker callback;

    public AdEventCallback eventDispatcher;

    /**
     * Keyed by object id; marks ids whose event 5002 has already been dispatched.
     */
    public Map<String, Boolean> reportedFlags;

    /**
     * Records the start time of each load begun through loadAd.
     */
    public SessionGuard availability = new SessionGuard();

    /**
     * Optional; when null, showAd skips prepare and begin and getLoaderType returns 0.
     */
    public AdLoader<AdModel> loader;

    public String extraInfo;

    public static Map getReportedFlags(RewardVideoAd rewardVideoAd) {
        return rewardVideoAd.reportedFlags;
    }

    public static AdEventCallback getEventDispatcher(RewardVideoAd rewardVideoAd) {
        return rewardVideoAd.eventDispatcher;
    }

    /**
     * The work is posted through ThreadUtils2.post2, so the dispatcher is looked up when the task
     * runs, not when this is called, and a null dispatcher drops the event.
     */
    public final void dispatchEvent(AdContext adContext, int event) {
        ThreadUtils2.post2(new Runnable() {
            @Override
            public void run() {
                if (getEventDispatcher(RewardVideoAd.this) != null) {
                    if (event == 5002) {
                        // 5002 is dispatched only once per object id
                        String key = "";
                        // With a null context the flag map is never checked, so the event goes out
                        // on every call; only calls with a context are de-duplicated by object id.
                        if (adContext != null) {
                            Boolean value = true;
                            key = adContext.getObjectId();
                            if (value.equals(getReportedFlags(RewardVideoAd.this).get(key))) {
                                return;
                            }
                        }
                        // Recorded before dispatch, so a second 5002 for the same object id
                        // returns at the check above.
                        getReportedFlags(RewardVideoAd.this).put(key, true);
                    }
                    getEventDispatcher(RewardVideoAd.this).onEvent(new AdEvent(107, event));
                }
            }
        });
    }

    /**
     * Returns 3 when a loader is set and 0 otherwise; reportExposure adds it to its detailed code.
     */
    public final int getLoaderType() {
        int value = 0;
        value = (loader != null) ? 3 : value;
        return value;
    }

    /**
     * Gets the FutureSource for the model's object id, calls getFuture, then registers an
     * anonymous TypeToken that captures this instance.
     */
    public final void bindTracker(AdModel adData) {
        ServiceRegistry.get(adData.getObjectId(), FutureSource.class).getFuture();
        ServiceRegistry.get(adData.getObjectId(), FutureSource.class).register(new TypeToken<Object>(this) {});
    }

    /**
     * Expiry depends only on loadTimestamp, as judged by AdStrategy.logElapsedTime.
     */
    public final boolean isExpired() {
        return AdStrategy.logElapsedTime(this.loadTimestamp);
    }

    public int getDurationMillis() {
        // Converts seconds to milliseconds, e.g. 30 gives 30000, and returns 0 without a model;
        // the int product overflows above 2147483 seconds.
        return adData == null ? 0 : adData.getDurationSeconds() * 1000;
    }

    @Override
    public void setTracker(ImpressionTracker tracker) {

    }

    @Override
    public void reportEvent(int event) {
        // Without a model the event is dropped.
        AdContext context = this.adData;
        if (context != null) {
            // Notify the tracker registered on the model about this event.
            ImageReporter.reportEvent(context.getTracker(), event);
        }
    }

    /**
     * The reward reaches the listener as the SDK's own event 104, so nothing is sent here.
     */
    @Override
    public void onRewardEarned(int interactionCount) {
    }

    @Override
    public void setAutoRefresh(boolean silentMode) {
        this.audioMuted = silentMode;
    }

    public final void sendResult(String probe, int action) {
        // Passes 335, 0, this instance and both arguments to gdtadv.getVresult; loadAd calls it
        // with null and 0.
        gdtadv.getVresult(335, 0, this, probe, action);
    }

    /**
     * Returns a one-element array; without a model the element keeps its initial default.
     */
    public String[] getAppIds() {
        String appId = "";
        String[] appIds = new String[1];
        AdContext adContext = this.adData;
        if (adContext != null) {
            appId = adContext.getAppIdentifier();
        }
        appIds[0] = appId;
        return appIds;
    }

    /**
     * -1 signals that no model is held.
     */
    public int getAdPosition() {
        AdContext adContext = this.adData;
        if (adContext == null) {
            return -1;
        }
        return adContext.getPosition();
    }

    /**
     * Same pattern as bindTracker: loadData on the object's DataListener, then a TypeToken<String>
     * bound to this instance is registered.
     */
    public final void bindCollector(AdModel adData) {
        ServiceRegistry.get(adData.getObjectId(), DataListener.class).loadData();
        ServiceRegistry.get(adData.getObjectId(), DataListener.class).register(new TypeToken<String>(this) {});
    }

    @Override
    public void setAdListener(SdkStub adListener) {

    }

    @Override
    public Map<String, Object> getExtras() {
        // Without a model a new empty HashMap is returned on each call.
        Map<String, Object> extras = null;
        AdContext adContext = this.adData;
        if (adContext != null) {
            extras = adContext.getExtraParams();
        } else {
            extras = new HashMap<>();
        }
        return extras;
    }

    @Override
    public ExposureTracker getExposureTracker() {
        return this.callback;
    }

    @Override
    public boolean isValid() {
        // Valid only while no show is in progress and the load has not expired.
        return !isRefreshing() && !isExpired();
    }

    /**
     * Same pattern as bindTracker for the object's LoggerBinder: attach first, then register a
     * TypeToken<Void> bound to this instance.
     */
    public final void bindLogger(AdModel adData) {
        ServiceRegistry.get(adData.getObjectId(), LoggerBinder.class).attach();
        ServiceRegistry.get(adData.getObjectId(), LoggerBinder.class).register(new TypeToken<Void>(this) {});
    }

    @Override
    public void attachActivity(Activity activity) {
        // A null activity fails with event 4001 before any load report or loader call.
        if (activity == null) {
            AdLog.logErrorMessage("传入参数错误：showAD传入参数activity为空");
            failWithCode(4001);
            return;
        }
        showAd(activity, false);
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Deprecated
    public long getLastClickTime() {
        return this.loadTimestamp;
    }

    public void showDefault() {
        // Uses the activity held by ConfigHolder and passes true as the last flag, which the page
        // path turns into FLAG_ACTIVITY_NEW_TASK.
        showAd(ConfigHolder.getInstance().getActivity(), true);
    }

    public boolean isModelReady() {
        AdModel adModel = this.adData;
        // Ready requires a model that itself reports available.
        return adModel != null && adModel.isAvailable();
    }

    @Override
    public boolean isRefreshing() {
        return this.showing;
    }

    public String getModelId() {
        AdModel adModel = this.adData;
        return adModel == null ? null : adModel.getModelId();
    }

    public final void reportExposure() {
        AdContext context = this.adData;
        if (context == null) {
            return;
        }

        // Becomes the cache flag of reportShow: a loaded model is sent as category 2, otherwise 1.
        boolean isCache = context.isLoaded();

        if (!isCache) {
            System.currentTimeMillis();
            ConfigHolder configHolder = ConfigHolder.getInstance();

            configHolder.clearPending();
            AdModel adModel = this.adData;
            adModel.getTracker();
        }

        // Both a loaded and a not yet loaded model are reported; isCache tells them apart.
        boolean isUserId = true;
        isUserId = !TextUtils.isEmpty(this.placementId);
        int code = isUserId ? 2 : 1;
        int cacheTag = getLoaderType();

        // The value is cacheTag + code * 100: a loader with a non-empty placementId gives 3 + 200
        // = 203, and no loader with no placementId gives 0 + 100 = 100.
        ErrorReporter.reportDetailed(1020053, this.sessionInfo, 1, cacheTag + code * 100, null);

        RewardReporter.reportShow(this.sessionInfo, isCache, isUserId);
    }

    @Override
    public void loadAd() {
        // The start time is recorded before the load request is passed on.
        this.availability.startSession();
        sendResult(null, 0);
    }

    public void showAd(Context activity, boolean isUndefineAction) {
        // The load is reported on every call, including calls that are rejected below.
        RewardReporter.reportLoad(this.sessionInfo);
        AdLoader<AdModel> adLoader = this.loader;
        // Preparing needs both a model and a loader; the root is prepared first, then the children
        // at indices 0 to getChildCount() - 1.
        if (this.adData != null && adLoader != null) {
            AdConfig adConfig = getAdConfig();
            adLoader.prepare(this.adData, adConfig, this.adOptions, this.adParams, null, this.sessionInfo);
            for (int i = 0; i < this.adData.getChildCount(); i++) {
                AdModel child = (AdModel) this.adData.getChild(i);
                adLoader.prepare(child, adConfig, this.adOptions, this.adParams, null, this.sessionInfo);
            }
        }

        // The checks run in this order and the first match wins, so a null model reports 4014 even
        // while showing is set.
        int code = 0;
        if (this.adData == null) {
            code = 4014;
        } else if (this.showing) {
            code = 4015;
        } else if (isExpired()) {
            code = 5012;
        }

        // A rejected show sends the code to the listener and to reportStage, then returns before
        // showing is set.
        if (code != 0) {
            failWithCode(code);
            RewardReporter.reportStage(this.sessionInfo, code);
            return;
        }

        // Set before the launch, so a second showAd during this show fails with 4015.
        this.showing = true;

        AdLoader<AdModel> adLoader2 = this.loader;
        if (adLoader2 != null) {
            adLoader2.begin(getAdConfig(), this.adOptions, this.adParams, this.sessionInfo);
        }

        if (this.pageType != PageType.PAGE) {
            openRewardVideo(this.adData, activity, isUndefineAction);
        } else {
            openRewardPage(this.adData, activity, isUndefineAction);
        }

        // Exposure is reported even when the page launch fails and showing is reset.
        reportExposure();
    }

    /**
     * Attaches this ad to the object's ClickTracker and binds logger, collector and tracker before
     * IntentLauncher starts the screen.
     */
    public final void openRewardVideo(AdModel adData, Context activity, boolean isUndefineAction) {
        Logger.logDebug(TAG, "jumpToRewardVideo");
        String objectId = adData.getObjectId();
        ClickTracker clickTracker = ServiceRegistry.get(objectId, ClickTracker.class);
        clickTracker.attach(this);
        bindLogger(adData);
        bindCollector(adData);
        bindTracker(adData);
        IntentLauncher.launch(activity, adData, isUndefineAction);
    }

    public final void openRewardPage(AdModel adData, Context activity, boolean isPreview) {
        Logger.logDebug(TAG, "jumpToRewardPage");
        Intent intent = new Intent();
        // The target class name comes from DeviceIdProvider.getPrimaryValue; the extras carry the
        // delegate name, app id, launch time and object id.
        intent.setClassName(activity, DeviceIdProvider.getPrimaryValue());
        intent.putExtra("gdt_activity_delegate_name", "rewardPage");
        intent.putExtra("appid", adData.getAppId());
        intent.putExtra("clickStartTime", System.currentTimeMillis());
        intent.putExtra("objectId", adData.getObjectId());
        ClickTracker clickTracker = ServiceRegistry.get(adData.getObjectId(), ClickTracker.class);
        // The click is recorded before the launch attempt, so it stays recorded even if
        // startActivity throws.
        clickTracker.record(adData);
        if (isPreview) {
            // Starting an activity from a context that is not an Activity requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try{
            activity.startActivity(intent);
        } catch (Exception e) {
            // A failed launch clears the showing flag and returns without attaching or raising any event.
            this.showing = false;
            return;
        }
        // The tracker is fetched again and this ad attached only after a successful launch.
        clickTracker = ServiceRegistry.get(adData.getObjectId(), ClickTracker.class);
        clickTracker.attach(this);
    }

    @Override
    public int getPriority() {
        // -1 without a model, otherwise the model's price level.
        if (this.adData == null) {
            return -1;
        }
        return this.adData.getPriceLevel();
    }

    public int getSourceType() {
        if (this.adData == null) {
            return -1;
        } else {
            return this.adData.getSourceType();
        }
    }

    /**
     * Failures are sent with no context, so they are never de-duplicated.
     */
    public final void failWithCode(int event) {
        dispatchEvent(null, event);
    }

    /**
     * Same shape as getAppIds: one element, keeping its initial default without a model.
     */
    public String[] getAdIds() {
        String adId = "";
        String[] adIds = new String[1];
        AdContext adContext = this.adData;
        if (adContext != null) {
            adId = adContext.getAdId();
        }
        adIds[0] = adId;
        return adIds;
    }

    public AdConfig getAdConfig() {
        // The config comes from gdtadv.getobjresult with 336 and is cast; showAd fetches it again
        // before begin.
        return (AdConfig) gdtadv.getobjresult(336, 0, this);
    }
}

/*
 * Plays a reward video ad inside a virtual-view template owned by the AdCallback's container, and
 * fills the template's title, rating, app-detail and mute views from the AdModel. loadAd must run
 * first: it copies AdSettings into the thresholds, binds the views, registers this object as the
 * template's event processor and starts playback. The PlaybackListener then drives a countdown to
 * the reward, detects stalled progress, and sends exposure, start, progress and completion
 * reports. Taps reach process or the item callbacks and go through ClickHandler; the end paths
 * converge on release, handleAdAction and finishAd, which finishes the hosting Activity.
 */
package com.vivo.mobilead.unified.base.view.card2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.vivo.ad.dialog.builder.DialogBuilder;
import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings;
import com.vivo.ad.view.AdDialog;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.IContainer;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.event.EventData;
import com.vivo.advv.vaf.virtualview.event.IEventProcessor;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.line.NativeLine;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.internal.config.SdkConfig;
import com.vivo.mobilead.model.AdCallback;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.AdTypes;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.nnative.NativeAdNotifier;
import com.vivo.mobilead.player.PlaybackListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.render.VideoEventListener;
import com.vivo.mobilead.unified.base.render.layout.VafLayoutUtils;
import com.vivo.mobilead.unified.base.render.view.BannerView;
import com.vivo.mobilead.unified.base.render.view.DualImageView;
import com.vivo.mobilead.unified.base.render.view.InteractiveView;
import com.vivo.mobilead.unified.base.render.view.ScoreView;
import com.vivo.mobilead.unified.base.render.view.VideoView;
import com.vivo.mobilead.unified.base.text.StringTable;
import com.vivo.mobilead.unified.base.view.CountdownPopup;
import com.vivo.mobilead.unified.base.view.SimplePopup;
import com.vivo.mobilead.unified.base.view.TipView;
import com.vivo.mobilead.unified.base.view.overlay.AdCardView;
import com.vivo.mobilead.unified.base.view.overlay.WebCallback;
import com.vivo.mobilead.unified.base.view.popup.Popup;
import com.vivo.mobilead.unified.base.view.popup.PopupController;
import com.vivo.mobilead.unified.base.view.popup.item.PopupItem;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.AdClickUtils;
import com.vivo.mobilead.util.AdFormatUtils;
import com.vivo.mobilead.util.AdStyleUtils;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.AdValidator;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickHandler;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkUtils;
import com.vivo.mobilead.util.ReportUtils;
import com.vivo.mobilead.util.TaskScheduler;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.util.ViewUtils;
import com.vivo.mobilead.util.WebReporter;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

import org.json.JSONObject;

/**
 * Reward video ad view rendered from a virtual-view template.
 */
public class RewardVideoView extends BaseAdView implements IEventProcessor, VideoEventListener {

    /**
     * Total length in milliseconds, as last passed to onProgress; used in place of the player's
     * duration once videoView is null.
     */
    long duration;
    MediaListener mediaListener;
    UnifiedVivoRewardVideoAdListener rewardVideoAdListener;
    ViewBase adCloseView;
    VideoView videoView;
    BannerView adInfoView;
    private NativeText titleText;
    private NativeImage iconImage;
    private NativeImage logoImage;
    private NativeText hintText;
    private NativeText timeText;
    private NativeLine dividerLine;
    InteractiveView interactiveView;
    DualImageView muteView;
    AdModel adModel;
    BackUrlInfo backUrlInfo;
    /**
     * Single-thread executor that polls for the first played frame; each startProgressTimer call
     * replaces it, and release shuts it down.
     */
    private ScheduledExecutorService scheduler;
    String sourceAppend;
    /**
     * Guards onCheckpoint so the progress report is sent at most once per view.
     */
    private boolean checkpointReported;
    int slotType;
    /**
     * Click id returned by ClickHandler.handleClickWithCallback in handleClick; it is attached to
     * later click reports, so a report made before any click carries the default 0.
     */
    int clickId;
    private boolean windowFocused;
    String requestId;
    private String templateName;
    /**
     * Last raw screen coordinates seen by dispatchTouchEvent; openLandingPage uses them because
     * its callers only know template-relative positions.
     */
    private int rawTouchX;
    private int rawTouchY;
    /**
     * Filled by setupVideoAd with the video material's URL; it is sent with the checkpoint report
     * and also decides whether playback is started at all.
     */
    private String endCardText;
    /**
     * Set on the first completion so the completion event goes to ReportUtils only once, and read
     * by openAdPage and finishAd to choose the reason text.
     */
    boolean completed;
    /**
     * Play state from AdSettings that decides which hook sends the full exposure: 0 sends it from
     * the first-frame poll via reportPlay, 1 from the poll via reportStart, 2 from onVideoStart
     * and 3 from the first pre-draw; setupVideoAd forces 0 for most ads.
     */
    private int playState;
    /**
     * Set by a playback error; it blocks resumeVideo and makes a back press show the popup instead
     * of ending the ad.
     */
    private boolean interrupted;
    private boolean rewardPending;
    /**
     * True between a dialog's show and dismiss callbacks; while set, resumeVideo does nothing, so
     * the video stays paused under the dialog.
     */
    boolean dialogShowing;
    /**
     * Taken from bit 3 of the feature flags; when set, handleBackPressed ends the ad only after
     * the reward and otherwise pauses and shows the popup.
     */
    protected boolean endCardMode;
    /**
     * Set when playback cannot continue right now (no network on error, or buffering while
     * unfocused); the next focus gain or resumeVideo reloads or seeks the player and clears it.
     */
    private boolean needResume;
    private AdDialog exitDialog;
    /**
     * Player position saved on error; resumeVideo seeks back to it when needResume is set.
     */
    private long lastPosition;
    long currentPosition;
    private boolean isVideo;
    boolean muted;
    private boolean closed;
    private boolean endCardLoadFailed;
    private boolean endCardLoaded;
    /**
     * Reward flag written from listener callbacks, popup actions and grantReward; volatile so a
     * write on one thread is seen by reads on others, and every grant path checks it first so
     * onRewardVerify fires once.
     */
    volatile boolean rewarded;
    /**
     * Set once the end-card threshold is crossed or playback fails; from then on a back press
     * without reward shows the popup rather than ending the ad.
     */
    private boolean endCardOpened;
    /**
     * Set when the inner end-card content loads and cleared by a landscape load error.
     */
    boolean clickPending;
    /**
     * Playback percentage after which the end-card hint or time line is revealed; 80 until loadAd
     * reads the setting.
     */
    private int showEndCardPercent;
    /**
     * Number of onProgress ticks between two stall checks; 5 until loadAd reads the setting.
     */
    private int progressInterval;
    /**
     * Seconds of playback needed before onRewardVerify fires; 0 grants the reward on start. It
     * also caps the countdown shown in the time text.
     */
    private int rewardDuration;
    /**
     * Count of onProgress calls, used with progressInterval to choose which ticks run the stall
     * check.
     */
    private int progressTicks;
    /**
     * Position at the last stall check; starts at 0, so a first check taken before one second of
     * playback counts as a stall.
     */
    private long lastCheckPosition;
    /**
     * Seconds the countdown starts from, set in onPrepared by updateCountdown.
     */
    private int countdownValue;
    /**
     * Main-thread handler used to post the delayed reveal of the end-card close view.
     */
    private Handler mainHandler;
    // Delay (seconds) before the end card close button is shown
    private long delaySeconds;
    /**
     * Gate for process: until playback is prepared or has failed, template events are consumed
     * without any action. It is also cleared during the last 500 ms of the video.
     */
    private boolean isReady;
    /**
     * When false, the mute-toggle action is ignored; release sets it back to true.
     */
    private boolean interactable;
    private boolean reportedVideo;
    /**
     * Whether the end card now showing came from the end of the ad; onRetryClick reads it to
     * choose between resuming the video and finishing.
     */
    private boolean finalEndCard;
    /**
     * From the video-control setting; when false, bindVirtualView hides the player controls.
     */
    private boolean showEndCardFlag;
    /**
     * Time of the exposure in milliseconds; besides being stored on the model, it is the key under
     * which TaskScheduler schedules the delayed exposure, cancels it and is told about clicks.
     */
    protected long startTime;
    private ClickHandler.Callback clickListener;
    private DialogInterface.OnShowListener dialogShowListener;
    private DialogInterface.OnDismissListener dialogDismissListener;
    PlaybackListener videoListener;
    private AdDialog.Listener dialogCallback;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    private Context context;
    private AdCallback adCallback;
    private int orientation;
    private boolean landscape;
    private TipView tipView;
    private Popup<AdModel> popupView;
    AdCardView endCardController;

    /**
     * Sets defaults that loadAd may overwrite, builds the listeners the view hands out, and
     * creates the tip view, a default SimplePopup and the end-card controller; orientation 45
     * marks the landscape layout.
     */
    public RewardVideoView(Context context, AdCallback callback, int orientation) {
        super(context);
        isVideo = false;
        muted = false;
        closed = false;
        endCardLoadFailed = false;
        endCardLoaded = false;
        rewarded = false;
        endCardOpened = false;
        clickPending = false;
        showEndCardPercent = 80;
        progressInterval = 5;
        rewardDuration = 30;
        progressTicks = 0;
        lastCheckPosition = 0L;
        countdownValue = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        delaySeconds = 0L;
        isReady = false;
        interactable = true;
        reportedVideo = false;
        finalEndCard = false;
        showEndCardFlag = true;
        startTime = 0L;
        // Click policy passed to ClickHandler: for a video ad, a click opens the end card in place
        // of a landing page; for other ads, onClick opens the ad page.
        clickListener = new ClickHandler.Callback() {
            @Override
            public void onClick(AdModel model) {
                if (isVideo) {
                    showEndCardView(false, 1);
                } else {
                    openAdPage(false, 1);
                }
            }

            @Override
            public boolean onIntercept(AdModel model) {
                // Video ads always stop here with true, so the checks below only run for ads that
                // are not videos.
                if (isVideo) {
                    showEndCardView(false, 1);
                    return true;
                }
                // Auto-jump ads open the ad page directly and report the click as intercepted.
                if (model.isAutoJump()) {
                    rewardPending = true;
                    openAdPage(false, 1);
                    return true;
                }
                AdDisplayInfo adDisplayInfo = model.getAppInfo();
                if (isVideo && adDisplayInfo != null && adDisplayInfo.getDownloadMode() == 1) {
                    showEndCardView(false, 1);
                    return true;
                }
                if (adDisplayInfo != null && adDisplayInfo.getDownloadMode() == 1 && model.isAutoJump()
                        && !AdUtils.isAppInstalled(RewardVideoView.this.context, adDisplayInfo.getPackageName())) {
                    rewardPending = true;
                    openAdPage(false, 1);
                    return true;
                }
                // False leaves the click to the caller's usual handling.
                return false;
            }
        };
        dialogShowListener = new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) { onDialogShow(); }
        };
        dialogDismissListener = new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) { onDialogDismiss(); }
        };
        videoListener = new PlaybackListener() {
            // Makes sure the near-end ready runnable is posted only once for this listener.
            boolean delayScheduled = false;

            Runnable readyRunnable = new Runnable() {
                @Override
                public void run() {
                    markReady();
                }
            };

            // On a playback error the end card is treated as reached and the view counts as
            // interrupted, so taps are accepted again and a back press shows the popup. The player
            // position is kept for a later seek, and with no network the reload is deferred until
            // focus returns.
            @Override
            public void onError(int errorCode, int extra, String message) {
                endCardOpened = true;
                interrupted = true;
                markReady();
                showEndCardHint();
                if (mediaListener != null) {
                    mediaListener.onVideoError(new VivoAdError(StringTable.parseType(errorCode), message));
                }
                VideoView video = videoView;
                if (video != null) {
                    lastPosition = video.getLastPosition();
                }
                if (!NetworkUtils.isConnected(getContext())) {
                    needResume = true;
                }
                WebReporter.reportVideoError(adModel, 1, sourceAppend, requestId);
            }

            // Once the player knows its length, the countdown starts from min(video seconds,
            // rewardDuration); for a 45 s video with rewardDuration 30 the text begins at 30.
            // Template events are accepted from here on.
            @Override
            public void onPrepared() {
                updateCountdown();
                updateCountdownText(countdownValue, 0L);
                markReady();
            }

            @Override
            public void onVideoPause() {
                if (mediaListener != null) {
                    mediaListener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                if (mediaListener != null) {
                    mediaListener.onVideoPlay();
                }
            }

            // On start, the player and media listener are told first. Play state 0 reports the
            // show here, a zero reward duration grants the reward at once, and the start event is
            // sent only on the first start. Play state 2 sends the full exposure here, and the
            // poll for the first real frame begins.
            @Override
            public void onVideoStart() {
                VideoView video = videoView;
                if (video != null) {
                    video.onStart();
                }
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                    mediaListener.onVideoPlay();
                }
                if (playState == 0) {
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onAdShow();
                    }
                }
                if (!rewarded && rewardDuration == 0) {
                    rewarded = true;
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onRewardVerify();
                    }
                    showEndCardHint();
                }
                WebReporter.reportVideoStart(adModel, sourceAppend, requestId, String.valueOf(SdkConfig.VERSION_CODE));
                if (!reportedVideo) {
                    reportedVideo = true;
                    ReportUtils.reportEvent(adModel, AdTypes.AdTemplate.VIDEO_START, sourceAppend, null);
                }
                if (playState == 2) {
                    reportStart();
                }
                showTip();
                startProgressTimer();
            }

            // Stores position and length for later fallbacks. Within the last 500 ms, events are
            // blocked and re-enabled 500 ms later, so a tap during the switch to the end card is
            // not acted on.
            @Override
            public void onProgress(long position, long totalDuration) {
                currentPosition = position;
                duration = totalDuration;
                if (totalDuration - position <= 500L) {
                    markNotReady();
                    if (!delayScheduled) {
                        delayScheduled = true;
                        postDelayed(readyRunnable, 500L);
                    }
                }
                progressTicks = progressTicks + 1;
                // Runs every progressInterval ticks: with interval 5, ticks 5, 10, 15 compare the
                // position with the one saved at the previous check. On a stall the ad is released
                // and ends as if playback had finished.
                if (progressTicks % progressInterval == 0) {
                    // Playback has not advanced since the last check: treat as stalled
                    if (Math.abs(lastCheckPosition - position) < 1000L) {
                        release();
                        if (mediaListener != null) {
                            mediaListener.onVideoError(new VivoAdError(40221, KeyedDecryptor.decrypt(new byte[]{}, 145)));
                        }
                        VideoView video = videoView;
                        if (video != null) {
                            video.showError();
                        }
                        handleAdAction(adModel);
                        return;
                    }
                    lastCheckPosition = position;
                }
                // The reward is granted on whole elapsed seconds; with rewardDuration 30 it fires
                // at the first tick at or past 30000 ms.
                if (!rewarded && position / 1000L >= rewardDuration) {
                    rewarded = true;
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onRewardVerify();
                    }
                    showEndCardHint();
                }
                // Counts down only until the reward is granted; after that showEndCardHint has
                // already replaced the time text.
                if (!rewarded) {
                    updateCountdownText(countdownValue, position / 1000L);
                }
                // Reveals the end-card area one second early against the percentage: for a 30000
                // ms video at 80 %, (position + 1000) / 30000 > 0.8 first holds once position
                // passes 23000 ms. A granted reward shows the hint, otherwise the time and
                // divider.
                if (!endCardOpened && (float) (position + 1000L) / totalDuration > showEndCardPercent / 100.0F) {
                    endCardOpened = true;
                    if (rewarded) {
                        showEndCardHint();
                    } else {
                        showTimeAndLine();
                    }
                }
            }

            // A nonzero buffering percent reloads the player at once when the window has focus;
            // otherwise the reload waits for onWindowFocusChanged.
            @Override
            public void onBuffer(int percent) {
                VideoView video = videoView;
                if (video != null && percent != 0) {
                    if (windowFocused) {
                        video.reload();
                    } else {
                        needResume = true;
                    }
                }
            }

            @Override
            public void onCheckpoint() {
                if (!checkpointReported) {
                    checkpointReported = true;
                    VideoView video = videoView;
                    // Played time falls back to 0 once the player has been released.
                    long playedDuration = video == null ? 0L : video.getPlayedDuration();
                    WebReporter.reportVideoProgress(adModel, sourceAppend, requestId, String.valueOf(SdkConfig.VERSION_CODE),
                            playedDuration, endCardText);
                }
            }

            @Override
            public void onVideoCompletion() {
                onVideoComplete();
            }
        };
        dialogCallback = new AdDialog.Listener() {
            @Override public void dismiss() { onDialogDismiss(); }
            @Override public void onShow() { onDialogShow(); }
        };
        // One-shot listener: it removes itself on the first pre-draw and, for play state 3, sends
        // the full exposure at that moment; returning true lets the frame draw.
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                if (playState == 3) {
                    reportStart();
                }
                return true;
            }
        };
        this.context = context;
        this.adCallback = callback;
        this.orientation = orientation;
        landscape = orientation == 45;
        tipView = new TipView(context);
        popupView = new SimplePopup(context);
        endCardController = new AdCardView(context);
    }

    /**
     * Sends the full exposure: it notifies the show, stamps the same start time on the view tag
     * and the model, and reports with the view's current on-screen rectangle.
     */
    private void reportStart() {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdShow();
        }
        startTime = System.currentTimeMillis();
        // View tag key holding the show timestamp
        setTag(538120228, Long.valueOf(startTime));
        adModel.setShowTime(startTime);
        adModel.setExposureTime(startTime);
        WebReporter.reportExposureWithState(adModel, sourceAppend, requestId, String.valueOf(SdkConfig.VERSION_CODE), 1,
                templateName, playState);
        int[] reportPoint = ViewUtils.getViewRect(this);
        ReportUtils.reportExposure(adModel, AdTypes.AdTemplate.EXPOSURE, reportPoint[0], reportPoint[1], reportPoint[2],
                reportPoint[3], sourceAppend, null);
        NativeAdNotifier.onAdShown();
    }

    /**
     * Does nothing once the ad has been closed; otherwise the tip text depends on whether the
     * end-card hint or skip control is showing.
     */
    public void showCloseTip() {
        if (!closed && getContext() != null) {
            showTipText(isEndCardVisible() ? KeyedDecryptor.decrypt(new byte[]{}, 183)
                    : AgreementHolder.decrypt(new byte[]{}, 111));
        }
    }

    /**
     * Switches the status area to its post-reward form: time text and divider to state 2, hint to
     * state 1. Each view is touched only when it is bound and its state differs.
     */
    public void showEndCardHint() {
        if (timeText != null && timeText.getVisibility() != 2) {
            timeText.setVisibility(2);
        }
        if (dividerLine != null && dividerLine.getVisibility() != 2) {
            dividerLine.setVisibility(2);
        }
        if (hintText != null && hintText.getVisibility() != 1) {
            hintText.setVisibility(1);
        }
    }

    public void showCloseButton() {
        if (adCloseView != null) {
            adCloseView.setVisibility(1);
        }
    }

    /**
     * Popup action codes map to behaviour: 501 closes the ad, 502 resumes playback, 503 is an
     * end-card area click, 504 exits and 505 is a button click. A click is ignored when no ad is
     * loaded, and registering the show and dismiss listeners pauses playback while the popup is
     * up.
     */
    public void showPopup() {
        popupView.setPopupListener(new PopupController.Listener() {
            @Override
            public void onAction(int action, PopupItem item, AdTypes.ClickArea area) {
                AdModel currentAd = adModel;
                switch (action) {
                    case 501:
                        closeAd();
                        break;
                    case 502:
                        resumeVideo();
                        break;
                    case 503:
                        if (currentAd != null && item != null) {
                            onEndCardAction(item.getX(), item.getY(), action, adModel, area);
                        }
                        break;
                    case 504:
                        if (currentAd != null) {
                            onExitClicked();
                        }
                        break;
                    case 505:
                        if (currentAd != null) {
                            onAdClick(item.getX(), item.getY(), action, currentAd, area);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        popupView.addDismissListener(dialogDismissListener);
        popupView.addShowListener(dialogShowListener);
        popupView.show();
    }

    /**
     * Puts the time text, divider and hint in state 1; used when the end-card threshold passes
     * before the reward.
     */
    public void showTimeAndLine() {
        if (timeText != null && timeText.getVisibility() != 1) {
            timeText.setVisibility(1);
        }
        if (dividerLine != null && dividerLine.getVisibility() != 1) {
            dividerLine.setVisibility(1);
        }
        if (hintText != null && hintText.getVisibility() != 1) {
            hintText.setVisibility(1);
        }
    }

    public void showTip() {
        if (tipView == null) {
            return;
        }
        tipView.show(KeyedDecryptor.decrypt(new byte[]{}, 93));
    }

    /**
     * The raw coordinates are recorded after dispatch, so openLandingPage reads the most recent
     * touch even when a child consumed it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatched = super.dispatchTouchEvent(ev);
        rawTouchX = (int) ev.getRawX();
        rawTouchY = (int) ev.getRawY();
        return dispatched;
    }

    /**
     * The pre-draw listener is added on every attach and removed on detach, so play state 3 only
     * reports while the view is in a window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    /**
     * Focus is stored for onBuffer; a reload deferred by an error or buffering is done on the next
     * focus gain.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        windowFocused = hasFocus;
        if (hasFocus) {
            VideoView video = videoView;
            if (needResume && video != null) {
                video.reload();
                needResume = false;
            }
        }
    }

    /**
     * Handles template events. It returns false only for an event without a view or container;
     * before isReady, events are consumed without action. The action name is compared against a
     * series of names, and these checks are not exclusive: after the click-or-report block, the
     * same name is tested again against the dialog, playback, mute, info, back and retry actions.
     */
    @Override
    public boolean process(EventData eventData) {
        if (eventData == null || eventData.mVB == null || eventData.mContainer == null) {
            return false;
        }
        if (!isReady) {
            return true;
        }
        String actionName = eventData.mVB.getAction();
        int rawX = eventData.rawX;
        int rawY = eventData.rawY;
        int touchX = eventData.x;
        int touchY = eventData.y;

        String msg = KeyedDecryptor.decrypt(new byte[]{}, 79) + actionName + KeyedDecryptor.decrypt(new byte[]{}, 63)
                + eventData.mView.getVisibility() + KeyedDecryptor.decrypt(new byte[]{}, 132)
                + eventData.mVB.decideFinalVisibility();
        VOpenLog.d(AgreementHolder.decrypt(new byte[]{}, 132), msg);

        // The click action reads the click URL from its JSON action parameter, using an empty URL
        // when the parameter is missing or cannot be parsed. It then notifies the click and routes
        // it through handleClick with clickListener.
        String reportValue = "";
        if (AgreementHolder.decrypt(new byte[]{}, 234).equals(actionName)) {
            boolean isAutoDownload = eventData.mVB.isAutoDL();
            String clickUrl;
            if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                String actionParam = eventData.mVB.getActionParam();
                if (!com.vivo.advv.TextUtils.isEmpty(actionParam)) {
                    try {
                        JSONObject json = new JSONObject(actionParam);
                        clickUrl = JsonParserUtil.getString(KeyedDecryptor.decrypt(new byte[]{}, 143), json);
                    } catch (Exception e) {
                        String logMsg = "" + e.getMessage();
                        LogUtil.e(AgreementHolder.decrypt(new byte[]{}, 86), logMsg);
                        clickUrl = "";
                    }
                } else {
                    clickUrl = "";
                }
            } else {
                clickUrl = "";
            }
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdClick();
            }
            AdRequest request = new AdRequest()
                    .setAutoDownload(isAutoDownload)
                    .setRawX(rawX)
                    .setRawY(rawY)
                    .setX(touchX)
                    .setY(touchY)
                    .setClickArea(AdTypes.ClickArea.TAP);
            handleClick(null, request, clickUrl, templateName, clickListener);
        } else if (!com.vivo.advv.TextUtils.isEmpty(actionName)) {
            eventData.mVB.isAutoDL();
            if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                try {
                    JSONObject json = new JSONObject(eventData.mVB.getActionParam());
                    reportValue = JsonParserUtil.getString(AgreementHolder.decrypt(new byte[]{}, 228), json);
                } catch (Exception e) {
                    String logMsg = AgreementHolder.decrypt(new byte[]{}, 128) + e.getMessage();
                    LogUtil.e(KeyedDecryptor.decrypt(new byte[]{}, 23), logMsg);
                }
            }
            AdRequest request = new AdRequest()
                    .setRawX(rawX)
                    .setRawY(rawY)
                    .setX(touchX)
                    .setY(touchY)
                    .setClickId(clickId)
                    .setSourceAppend(sourceAppend)
                    .setRequestId(requestId)
                    .setRenderType(1)
                    .setClickArea(AdTypes.ClickArea.TAP);
            WebReporter.reportClick(adModel, request, reportValue, String.valueOf(SdkConfig.VERSION_CODE),
                    KeyedDecryptor.decrypt(new byte[]{}, 239), -1, templateName);
        }

        // This action opens a dialog only while the logo image is in state 1; parameter type 2
        // places it at the bottom, 3 at the top, and anything else (or a parse failure) in the
        // centre with offset 0. The event is consumed in every case.
        if (KeyedDecryptor.decrypt(new byte[]{}, 128).equals(actionName)) {
            if (logoImage != null && logoImage.getVisibility() == 1) {
                int gravity = Gravity.CENTER;
                float offset = 0.0F;
                if (!TextUtils.isEmpty(eventData.mVB.getActionParam())) {
                    try {
                        JSONObject json = new JSONObject(eventData.mVB.getActionParam());
                        int type = JsonParserUtil.getInt(AgreementHolder.decrypt(new byte[]{}, 110), json);
                        switch (type) {
                            case 2:
                                gravity = Gravity.BOTTOM;
                                break;
                            case 3:
                                gravity = Gravity.TOP;
                                break;
                            case 1:
                            default:
                                gravity = Gravity.CENTER;
                                break;
                        }
                        offset = JsonParserUtil.getFloat(KeyedDecryptor.decrypt(new byte[]{}, 89), json);
                    } catch (Exception e) {
                        String logMsg = AgreementHolder.decrypt(new byte[]{}, 133) + e.getMessage();
                        LogUtil.e(KeyedDecryptor.decrypt(new byte[]{}, 136), logMsg);
                    }
                }
                new DialogBuilder(context).setAdModel(adModel).setSourceAppend(sourceAppend)
                        .setOnShowListener(dialogShowListener).setOnDismissListener(dialogDismissListener)
                        .show(gravity, offset);
            }
            return true;
        }

        // The play and pause actions look the video up by name in the container's root, so they
        // act on the template's player rather than the videoView field.
        if (AgreementHolder.decrypt(new byte[]{}, 217).equals(actionName)) {
            // Start video playback
            ViewBase root = eventData.mContainer.getVirtualView();
            if (root != null) {
                ViewBase video = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 216));
                if (video instanceof VideoView) {
                    ((VideoView) video).start();
                }
            }
        } else if (KeyedDecryptor.decrypt(new byte[]{}, 170).equals(actionName)) {
            // Pause video playback
            ViewBase root = eventData.mContainer.getVirtualView();
            if (root != null) {
                ViewBase video = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 133));
                if (video instanceof VideoView) {
                    ((VideoView) video).pause();
                }
            }
        }

        // Toggle mute
        if (AgreementHolder.decrypt(new byte[]{}, 177).equals(actionName)) {
            if (!interactable) {
                return true;
            }
            ViewBase root = eventData.mContainer.getVirtualView();
            if (root != null) {
                ViewBase video = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 24));
                if (video instanceof VideoView) {
                    muted = !muted;
                    ((VideoView) video).setMute(muted);
                    ViewBase muteIcon = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 181));
                    if (muteIcon instanceof DualImageView) {
                        DualImageView dual = (DualImageView) muteIcon;
                        if (muted) {
                            dual.showFirst();
                        } else {
                            dual.showSecond();
                        }
                    }
                }
            }
        } else if (AgreementHolder.decrypt(new byte[]{}, 79).equals(actionName)) {
            WebReporter.reportInfoClick(adModel, sourceAppend);
            showDialog(1);
        } else if (KeyedDecryptor.decrypt(new byte[]{}, 53).equals(actionName)) {
            WebReporter.reportInfoClick(adModel, sourceAppend);
            showDialog(0);
        } else if (AgreementHolder.decrypt(new byte[]{}, 208).equals(actionName)) {
            VOpenLog.w(KeyedDecryptor.decrypt(new byte[]{}, 114), KeyedDecryptor.decrypt(new byte[]{}, 241));
            onBackPressed();
        } else if (AgreementHolder.decrypt(new byte[]{}, 199).equals(actionName)) {
            VOpenLog.w(AgreementHolder.decrypt(new byte[]{}, 129),
                    KeyedDecryptor.decrypt(new byte[]{}, 134));
            onRetryClick();
        }
        return true;
    }

    /**
     * Requires muteView to have been bound by bindVirtualView; the icon follows the same
     * first-when-muted rule as the template toggle.
     */
    @Override
    public void setMute(boolean isMuted) {
        muted = isMuted;
        if (isMuted) {
            muteView.showFirst();
        } else {
            muteView.showSecond();
        }
        VideoView video = videoView;
        if (video != null) {
            video.setMute(muted);
        }
    }

    /**
     * Polls every 100 ms, off the main thread, for the first positive play position, falling back
     * to currentPosition once the player is gone. When found, it sends the exposure for play state
     * 0 or 1 and then shuts its own executor down. Any previous poll is shut down first, so a
     * restart never leaves two pollers running.
     */
    private void startProgressTimer() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
        final ScheduledExecutorService timer = new ScheduledThreadPoolExecutor(1);
        scheduler = timer;
        timer.scheduleAtFixedRate(new SafeRunnable() {
            @Override
            public void safelyRun() {
                VideoView video = videoView;
                int position = video == null ? (int) currentPosition : video.getCurrentPosition();
                if (position > 0) {
                    if (playState == 0) {
                        reportPlay();
                    }
                    if (playState == 1) {
                        reportStart();
                    }
                    timer.shutdown();
                }
            }
        }, 0L, 100L, TimeUnit.MILLISECONDS);
    }

    private void closeAd() {
        finishAd(false);
    }

    private void markReady() {
        isReady = true;
    }

    /**
     * Grants the reward if it is not yet granted; it returns true only when this call granted it
     * and a listener was told.
     */
    private boolean grantReward() {
        boolean notified = false;
        if (!rewarded) {
            rewarded = true;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVerify();
                notified = true;
            }
            showEndCardHint();
        }
        return notified;
    }

    /**
     * True when the hint text is in state 1 or the end-card controller reports its skip control as
     * shown.
     */
    private boolean isEndCardVisible() {
        if (hintText != null && hintText.getVisibility() == 1) {
            return true;
        }
        return endCardController.isSkipShown();
    }

    /**
     * Back-press policy. In end-card mode, a rewarded user closes the ad and anyone else gets the
     * paused popup. Otherwise, a rewarded user goes to the end-of-ad flow, a user past the
     * end-card threshold or after an error gets the popup, and anyone earlier ends the ad without
     * the popup.
     */
    private void handleBackPressed() {
        if (endCardMode) {
            if (rewarded) {
                closeAd();
            } else {
                VideoView video = videoView;
                if (video != null) {
                    video.pause();
                }
                showPopup();
            }
        } else {
            if (rewarded) {
                release();
                handleAdAction(adModel);
                return;
            }
            if (endCardOpened || interrupted) {
                VideoView video = videoView;
                if (video != null) {
                    video.pause();
                }
                showPopup();
                return;
            }
            release();
            handleAdAction(adModel);
        }
    }

    /**
     * Sends the exposure start at once and the exposure itself either now or after the configured
     * delay, less 100 ms and floored at 0: a delay of 1000 gives 900 ms, and a delay of 50 gives
     * 0. The scheduled task is keyed by startTime, which finishAd and destroy use to cancel it.
     */
    private void reportPlay() {
        AdSettings settings = adModel.getSettings();
        WebReporter.reportExposureStart(adModel, sourceAppend, requestId, String.valueOf(SdkConfig.VERSION_CODE), 1,
                templateName);
        if (settings != null && settings.getExposureDelay() != 0) {
            long exposureDelay = settings.getExposureDelay();
            long delay = exposureDelay - 100L;
            if (exposureDelay == 0L || delay <= 0L) {
                delay = 0L;
            }
            startTime = System.currentTimeMillis();
            setTag(538120228, Long.valueOf(startTime));
            adModel.setShowTime(startTime);
            adModel.setExposureTime(startTime);
            if (popupView instanceof CountdownPopup) {
                ((CountdownPopup) popupView).setStartTime(startTime);
            }
            TaskScheduler.getInstance().schedule(startTime, new SafeRunnable() {
                @Override
                public void safelyRun() {
                    WebReporter.reportExposure(adModel, sourceAppend, requestId, String.valueOf(SdkConfig.VERSION_CODE), 1,
                            templateName, -1);
                    int[] reportPoint = ViewUtils.getViewRect(RewardVideoView.this);
                    ReportUtils.reportExposure(adModel, AdTypes.AdTemplate.EXPOSURE, reportPoint[0], reportPoint[1],
                            reportPoint[2], reportPoint[3], sourceAppend, null);
                }
            }, delay, adModel);
        } else {
            WebReporter.reportExposure(adModel, sourceAppend, requestId, String.valueOf(SdkConfig.VERSION_CODE), 1,
                    templateName, -1);
            int[] reportPoint = ViewUtils.getViewRect(this);
            ReportUtils.reportExposure(adModel, AdTypes.AdTemplate.EXPOSURE, reportPoint[0], reportPoint[1], reportPoint[2],
                    reportPoint[3], sourceAppend, null);
        }
    }

    /**
     * Grants the reward if progress had not already done so, then reports completion with the
     * player's position and length, or with the stored values once the player is gone. The
     * completion event is sent once, and the ad then moves to its end-of-ad flow.
     */
    public void onVideoComplete() {
        if (!rewarded) {
            rewarded = true;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVerify();
            }
            showEndCardHint();
        }
        if (mediaListener != null) {
            mediaListener.onVideoCompletion();
        }
        VideoView video = videoView;
        int currentPositionMs = video == null ? (int) currentPosition : video.getCurrentPosition();
        int durationMs = video == null ? (int) duration : video.getDuration();
        WebReporter.reportVideoComplete(adModel, currentPositionMs, durationMs, 1, sourceAppend, requestId);
        if (!completed) {
            completed = true;
            ReportUtils.reportEvent(adModel, AdTypes.AdTemplate.VIDEO_COMPLETE, sourceAppend, null);
        }
        release();
        handleAdAction(adModel);
    }

    public void hideTip() {
        if (tipView != null) {
            tipView.hide();
        }
    }

    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * A dismissed dialog or popup clears the flag and tries to resume; resumeVideo still refuses
     * while the view is interrupted.
     */
    public void onDialogDismiss() {
        dialogShowing = false;
        resumeVideo();
    }

    public void onExitClicked() {
        closeAd();
    }

    /**
     * Pausing also pauses the end card's inner player and sets its flag to true.
     */
    public void onDialogShow() {
        dialogShowing = true;
        pauseVideo();
    }

    /**
     * The retry or close action from the end card. Over a mid-video end card on a video ad, it
     * resumes the player and interaction, restores the close button and hides the end-card
     * content. Otherwise it stops interaction, finishes the ad as an error close and reports the
     * end-card close. Failures are only logged.
     */
    public void onRetryClick() {
        try {
            if (!finalEndCard && isVideo) {
                if (interactiveView != null) {
                    interactiveView.resume();
                }
                VideoView video = videoView;
                if (video != null) {
                    video.resume();
                }
                showCloseButton();
                endCardController.hideContent();
            } else {
                if (interactiveView != null) {
                    interactiveView.stop();
                }
                finishAd(true);
                WebReporter.reportEndCardClose(adModel, sourceAppend);
            }
        } catch (Exception e) {
            String msg = KeyedDecryptor.decrypt(new byte[]{}, 224) + e.getMessage();
            LogUtil.e(KeyedDecryptor.decrypt(new byte[]{}, 70), msg);
        }
    }

    public void hideCloseButton() {
        if (adCloseView != null) {
            adCloseView.setVisibility(2);
        }
    }

    /**
     * Stops playback and the first-frame poll but keeps the videoView reference, so later
     * fallbacks can still read the player; releaseVideoView drops it.
     */
    public void release() {
        interactable = true;
        hideTip();
        VideoView video = videoView;
        if (video != null) {
            video.stop();
        }
        try {
            if (scheduler != null) {
                scheduler.shutdown();
            }
        } catch (Exception e) {
            // shutdown failures are ignored
        }
    }

    /**
     * After this, every position and duration lookup falls back to currentPosition and duration.
     */
    public void releaseVideoView() {
        VideoView video = videoView;
        if (video != null) {
            video.stop();
            video.setVisibility(2);
            videoView = null;
        }
    }

    /**
     * Integer division makes a 29500 ms video count as 29 s before the cap by rewardDuration.
     */
    private void updateCountdown() {
        VideoView video = videoView;
        if (video != null) {
            countdownValue = Math.min(video.getDuration() / 1000, rewardDuration);
        }
    }

    /**
     * Reports the interactive view's three ratios, or zeros without it, then stops playback,
     * cancels any pending delayed exposure keyed by startTime, and releases the end card and the
     * callback.
     */
    @Override
    public void destroy() {
        double ratioX;
        double ratioY;
        double ratioZ;
        if (interactiveView != null) {
            ratioX = interactiveView.getRatioX();
            ratioY = interactiveView.getRatioY();
            ratioZ = interactiveView.getRatioZ();
        } else {
            ratioX = 0.0;
            ratioY = 0.0;
            ratioZ = 0.0;
        }
        WebReporter.reportInteraction(adModel, sourceAppend, ratioX, ratioY, ratioZ);
        release();
        TaskScheduler.getInstance().cancel(startTime);
        endCardController.destroyInner();
        if (adCallback != null) {
            adCallback.release();
        }
    }

    @Override
    public void showCloseTip2() {
        showCloseTip();
    }

    @Override
    public void pauseVideo() {
        VideoView video = videoView;
        if (video != null) {
            video.pause();
        }
        endCardController.pauseInner();
        endCardController.setInnerFlag(true);
    }

    /**
     * Skipped while a dialog is up or after an error. A deferred recovery first stops the player
     * and seeks to the saved position; then either the main video or the end card's inner content
     * resumes, depending on whether the end-card content is shown.
     */
    @Override
    public void resumeVideo() {
        if (!dialogShowing && !interrupted) {
            VideoView video = videoView;
            if (needResume && video != null) {
                needResume = false;
                video.stop();
                video.seekTo(lastPosition);
            }
            if (!endCardController.isContentShown()) {
                if (video != null) {
                    video.resume();
                }
            } else {
                endCardController.resumeInner();
                endCardController.setInnerFlag(muted);
            }
        }
    }

    /**
     * Shows the end card; only a mid-video card pauses the player, since a final card follows
     * release. With a close delay, the close view appears at once only if the inner content loaded
     * without error, and is otherwise posted after delaySeconds seconds (3 gives 3000 ms).
     * Failures are only logged.
     */
    private void showEndCardView(boolean isFinal, int reason) {
        try {
            this.finalEndCard = isFinal;
            if (!isFinal) {
                VideoView video = videoView;
                if (video != null) {
                    video.pause();
                }
            }
            if (interactiveView != null) {
                interactiveView.pause();
            }
            AdCardView controller = endCardController;
            if (controller != null) {
                if (delaySeconds > 0L) {
                    if (!endCardLoadFailed && endCardLoaded) {
                        controller.showCloseView();
                    } else {
                        controller.hideCloseView();
                    }
                    hideCloseButton();
                    endCardController.showContent();
                    endCardController.setInnerMode(reason);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            endCardController.showCloseView();
                        }
                    }, delaySeconds * 1000L);
                } else {
                    hideCloseButton();
                    endCardController.showContent();
                    endCardController.setInnerMode(reason);
                    endCardController.showCloseView();
                }
            }
        } catch (Exception e) {
            String msg = AgreementHolder.decrypt(new byte[]{}, 174) + e.getMessage();
            LogUtil.e(KeyedDecryptor.decrypt(new byte[]{}, 143), msg);
        }
    }

    private void openAdPage(boolean isFinal, int reason) {
        String closeReason = KeyedDecryptor.decrypt(new byte[]{}, 229);
        // The ad page is flagged as skipped only for a non-final open after an error or
        // completion; the reason text differs for a clean completion.
        boolean skipped = !isFinal && (interrupted || completed);
        String reasonText = completed && !interrupted ? AgreementHolder.decrypt(new byte[]{}, 123) : closeReason;
        VideoView video = videoView;
        int position = video == null ? (int) this.currentPosition : video.getCurrentPosition();
        AdUtils.openAdPage(context, adModel, false, false, backUrlInfo, sourceAppend, -1, 1, slotType, skipped, reasonText,
                position, isFinal, reason);
    }

    /**
     * Notifies the close, reports either a normal close (code 7) or an error close with reason
     * (code 16) at the current position, cancels the delayed exposure, stops playback and finishes
     * the hosting Activity when the context is one.
     */
    public void finishAd(boolean isError) {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClose();
        }
        VideoView video = videoView;
        int position = video == null ? 0 : video.getCurrentPosition();
        if (!isError) {
            WebReporter.reportAdClose(adModel, sourceAppend, requestId, 1, position, 7);
        } else {
            String closeReason = AgreementHolder.decrypt(new byte[]{}, 182);
            String reasonText = completed && !interrupted ? AgreementHolder.decrypt(new byte[]{}, 122) : closeReason;
            WebReporter.reportAdCloseWithReason(adModel, sourceAppend, requestId, -1, position, 16, reasonText, -1, null);
        }
        TaskScheduler.getInstance().cancel(startTime);
        release();
        Context ctx = getContext();
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    /**
     * Binds the title and icon inside the title bar and builds the shown title. Without a cached
     * icon bitmap, the ad title is cut to 4 characters when it contains wide characters, or else
     * to 8, and placed before the description: a 14-character ASCII title keeps its first 8. The
     * logo gets a bundled drawable when the template gives none, and the end card receives the
     * same text and bitmap.
     */
    private void bindTitleViews(ViewBase root, AdModel model, Context context) {
        ViewBase titleBar = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 122));
        if (titleBar != null) {
            ViewBase titleBase = titleBar.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 67));
            if (titleBase instanceof NativeText) {
                titleText = (NativeText) titleBase;
            }
            ViewBase iconBase = titleBar.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 198));
            if (iconBase instanceof NativeImage) {
                iconImage = (NativeImage) iconBase;
            }
        }
        String title = model.getTitle();
        String brand = model.getDescription();
        if (brand == null) {
            brand = "";
        }
        Bitmap bitmap = AdManager.getInstance().getBitmap(model.getIconUrl());
        if (bitmap == null && !TextUtils.isEmpty(title)) {
            // Without an icon the title is shortened and prefixed to the description
            if (AdTypeUtils.containsWideChars(title)) {
                if (title.length() > 4) {
                    title = title.substring(0, 4);
                }
            } else if (title.length() > 8) {
                title = title.substring(0, 8);
            }
            brand = title + brand;
        }
        setTitleAndImage(brand, bitmap);
        ViewBase logoBase;
        if (titleBar != null) {
            logoBase = titleBar.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 178));
        } else {
            logoBase = null;
        }
        if (logoBase instanceof NativeImage) {
            NativeImage image = (NativeImage) logoBase;
            logoImage = image;
            if (com.vivo.advv.TextUtils.isEmpty(image.getSrc())) {
                image.setImageDrawable(BitmapUtils.getDrawable(context, AgreementHolder.decrypt(new byte[]{}, 180)), true);
            }
        }
        endCardController.setTitleAndImage(brand, bitmap);
    }

    /**
     * Entry point that must run before playback. It stores the identifiers, chooses a countdown
     * popup for reward style 1 unless the popup type is 1, and reads every threshold from
     * AdSettings. With settings present, the muted argument is replaced by the settings value. It
     * then binds the template (which starts playback), wires the end card's inner listener and
     * shows it.
     */
    @Override
    public void loadAd(AdModel model, BackUrlInfo backUrlInfo, String sourceAppend, int slotType, int orientation, boolean muted) {
        adModel = model;
        this.backUrlInfo = backUrlInfo;
        this.sourceAppend = sourceAppend;
        requestId = model.getRequestId();
        this.slotType = slotType;
        isVideo = AdStyleUtils.isVideoAd(model);
        this.muted = muted;
        AdSettings settings = model.getSettings();
        if (settings != null && this.context != null) {
            if (model.getSettings().getRewardStyle() == 1 && model.getSettings().getPopupType() != 1) {
                this.popupView = new CountdownPopup(this.context, model.getSettings().getPopupCountdown());
            } else {
                this.popupView = new SimplePopup(this.context);
            }
            this.muted = model.getSettings().isMuted();
        }
        if (popupView != null) {
            popupView.setData(model);
        }
        // Events stay blocked until onPrepared or onError marks the view ready.
        markNotReady();
        AdSettings adSettings = model.getSettings();
        if (adSettings != null) {
            endCardMode = AdUtils.getFlagBit(adSettings.getFeatureFlags(), 3) == 1;
            showEndCardPercent = adSettings.getEndCardPercent();
            progressInterval = adSettings.getProgressCheckInterval();
            adSettings.getCloseDelay();
            rewardDuration = adSettings.getRewardDuration();
            delaySeconds = adSettings.getEndCardCloseDelay();
            showEndCardFlag = adSettings.isVideoControlEnabled();
            playState = adSettings.getPlayState();
            this.muted = adSettings.isMuted();
        }
        endCardController.setAdData(model, sourceAppend, backUrlInfo, slotType, orientation);
        bindVirtualView(model, null, context);
        endCardController.setInnerVisible(isVideo);
        endCardController.setLandscape(landscape);
        endCardController.setInnerFlag(this.muted);
        VideoView video = videoView;
        if (video != null) {
            video.setMute(this.muted);
        }
        // Inner end-card callbacks: in landscape a load error only clears clickPending and a click
        // is reported with -999 coordinates; in portrait a load error is reported once and later
        // stops the close view from appearing at once.
        endCardController.setInnerListener(new WebCallback() {
            private boolean reported = false;

            @Override
            public void onError(String message) {
                if (landscape) {
                    clickPending = false;
                } else {
                    endCardLoadFailed = true;
                    if (!reported) {
                        WebReporter.reportEndCardEvent(adModel, KeyedDecryptor.decrypt(new byte[]{}, 133),
                                sourceAppend, "");
                        reported = true;
                    }
                }
            }

            @Override
            public void onLoaded() {
                clickPending = true;
                endCardLoaded = true;
            }

            @Override
            public void onClick(int code, boolean clicked, AdTypes.ClickArea clickArea) {
                if (landscape) {
                    AdRequest request = new AdRequest()
                            .setRawX(-999)
                            .setRawY(-999)
                            .setX(-999)
                            .setY(-999)
                            .setClickRatioX(0.0)
                            .setClickRatioY(0.0)
                            .setClickScene(6)
                            .setActionType(1)
                            .setClickArea(clickArea);
                    reportEndCardClick(request, false, "", -1);
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onAdClick();
                    }
                }
            }

            @Override
            public void onClose() {
            }
        });
        endCardController.showInner();
    }

    /**
     * Only acts while the hosting Activity is not finishing. The request gets the last raw touch,
     * zero click ratios and the alternate flag for click mode 2; then the click is handled and
     * reported as an end-card click at position -2.
     */
    private void openLandingPage(AdRequest request) {
        Context ctx = getContext();
        if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            boolean alternate = request.clickMode == 2;
            request.setSourceAppend(sourceAppend).setRequestId(requestId).setBackUrlInfo(backUrlInfo).setRenderType(1)
                    .setSlotType(slotType).setRawX(rawTouchX).setRawY(rawTouchY).setClickRatioY(0.0)
                    .setClickRatioX(0.0).setAlternateClick(alternate);
            adModel.markClicked();
            ClickHandler.handleClick(ctx, adModel, request);
            reportEndCardClick(request, false, AgreementHolder.decrypt(new byte[]{}, 207), -2);
        }
    }

    /**
     * Binds the template's virtual views to the ad data.
     */
    private void bindVirtualView(AdModel model, AdParams params, Context context) {
        if (params != null) {
            sourceAppend = params.getSourceAppend();
        }
        if (params != null) {
            params.getVideoPolicy();
        }
        // adCallback is used here before any null check, so it must be set; with no container
        // view, nothing is bound and playback never starts.
        View view = adCallback.getView();
        if (view instanceof IContainer) {
            ViewBase root = ((IContainer) view).getVirtualView();
            if (root != null) {
                ViewBase closeBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 238));
                adCloseView = closeBase;
                if (closeBase != null) {
                    // The close control is put in state 1 as soon as the template is bound.
                    closeBase.setVisibility(1);
                }
                endCardController.bindViews(this, root);
                ViewBase videoViewBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 101));
                if (videoViewBase instanceof VideoView) {
                    VideoView video = (VideoView) videoViewBase;
                    videoView = video;
                    video.setAutoPlay(true);
                    AdImageMaterial adImageMaterial = model.getVideo();
                    if (adImageMaterial != null) {
                        video.setCover(adImageMaterial.getCover());
                        video.setVideoId(adImageMaterial.getVideoId());
                    }
                    video.setAdId(model.getAdId());
                    video.setMaterialId(model.getMaterialId());
                    // Autoplay, the progress bar and mute are set on the player; controls are
                    // hidden only when the video-control setting is off.
                    if (!showEndCardFlag) {
                        video.setControlsVisible(false);
                    }
                    video.setShowProgress(true);
                    video.setMute(this.muted);
                }
                // For material type 4, the mute icon gets its two images, using bundled keys when
                // the template leaves either one empty, and shows the image matching muted; for
                // any other material it goes to state 2.
                boolean isImageAd = AdFormatUtils.getMaterialType(model) == 4;
                ViewBase muteViewBase = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 223));
                if (muteViewBase instanceof DualImageView) {
                    DualImageView dual = muteView = (DualImageView) muteViewBase;
                    if (isImageAd) {
                        String firstKey = dual.getFirstImage();
                        String secondKey = muteView.getSecondImage();
                        if (com.vivo.advv.TextUtils.isEmpty(firstKey) || com.vivo.advv.TextUtils.isEmpty(secondKey)) {
                            firstKey = AgreementHolder.decrypt(new byte[]{}, 85);
                            secondKey = KeyedDecryptor.decrypt(new byte[]{}, 133);
                        }
                        Bitmap firstBitmap = BitmapUtils.getBitmap(context, firstKey);
                        Bitmap secondBitmap = BitmapUtils.getBitmap(context, secondKey);
                        if (firstBitmap != null && secondBitmap != null) {
                            muteView.setBitmaps(new Bitmap[]{firstBitmap, secondBitmap});
                        }
                        if (this.muted) {
                            muteView.showFirst();
                        } else {
                            muteView.showSecond();
                        }
                    } else {
                        muteViewBase.setVisibility(2);
                    }
                }
                // The title, text, app-detail and rating views are bound before the end card takes
                // its data, and the banner and interactive view after it.
                bindTitleViews(root, model, context);
                bindTextViews(root);
                bindFeatureViews(root, model);
                bindRatingViews(root, model, context);
                endCardController.bindAdData(context);
                ViewBase bannerBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 15));
                if (bannerBase instanceof BannerView) {
                    adInfoView = (BannerView) bannerBase;
                    adInfoView.bind(model);
                }
                endCardController.showBanner();
                ViewBase interactiveViewBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 68));
                // The interactive view supplies the template name used in later click reports and
                // sends its item callbacks back to this view.
                if (interactiveViewBase instanceof InteractiveView) {
                    interactiveView = (InteractiveView) interactiveViewBase;
                    templateName = interactiveView.getTemplateName();
                    interactiveView.setListener(this);
                    ViewBase bindView = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 154));
                    interactiveView.bind(adModel, bindView);
                }
            }
            // Event registration, adding the container and starting the video all need a
            // VafContext; without one, the template is bound but never shown or played.
            if (adCallback != null) {
                VafContext vafContext = adCallback.getVafContext();
                if (vafContext != null) {
                    vafContext.getEventManager().register(0, this);
                    addView(view);
                    setupVideoAd(model);
                }
            }
        }
    }

    /**
     * A popup button click (source 505) goes through clickListener and grants the reward; any
     * other source opens the landing page. Either way the listener is told of the click.
     */
    public void onAdClick(int x, int y, int source, AdModel model, AdTypes.ClickArea clickArea) {
        boolean isDownload = AdClickUtils.isButtonAutoDownload(model);
        if (source == 505) {
            reportFeedClick(new AdRequest().setAutoDownload(isDownload).setClickScene(4).setButtonType(1).setActionType(1)
                    .setX(x).setY(y).setClickArea(clickArea), false, source, clickListener);
            grantReward();
        } else {
            openLandingPage(new AdRequest().setAutoDownload(isDownload).setClickScene(4).setButtonType(1).setActionType(1)
                    .setX(x).setY(y).setClickArea(clickArea));
        }
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClick();
        }
    }

    /**
     * End-of-ad flow. Interaction stops and closed is set, which silences showCloseTip. Without an
     * end-card URL, a video ad shows the final end card, an auto-jump ad opens the ad page and
     * finishes, and anything else hides the close control and shows the ad card. With a URL, an
     * end-card page opens and the ad closes.
     */
    private void handleAdAction(AdModel model) {
        if (interactiveView != null) {
            interactiveView.stop();
        }
        closed = true;
        if (TextUtils.isEmpty(model.getEndCardUrl())) {
            releaseVideoView();
            if (isVideo) {
                showEndCardView(true, 2);
            } else if (model.isAutoJump()) {
                openAdPage(true, 2);
                finishAd(true);
            } else {
                if (adCloseView != null) {
                    adCloseView.setVisibility(2);
                }
                endCardController.showAd();
                WebReporter.reportEndCardEvent(model, AgreementHolder.decrypt(new byte[]{}, 54), sourceAppend, "");
            }
        } else {
            releaseVideoView();
            AdUtils.openEndCardPage(getContext(), model, false, false, backUrlInfo, sourceAppend, -1, 1, slotType, false, "",
                    -1, false);
            closeAd();
        }
    }

    /**
     * Hint, divider and time start in state 2; progress, reward and error callbacks reveal them
     * later. The hint gets a default text when the template has none.
     */
    private void bindTextViews(ViewBase root) {
        ViewBase hintBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 115));
        if (hintBase instanceof NativeText) {
            hintBase.setVisibility(2);
            hintText = (NativeText) hintBase;
            if (com.vivo.advv.TextUtils.isEmpty(hintText.getText())) {
                hintText.setText(KeyedDecryptor.decrypt(new byte[]{}, 201));
            }
        }
        ViewBase lineBase = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 176));
        if (lineBase instanceof NativeLine) {
            lineBase.setVisibility(2);
            dividerLine = (NativeLine) lineBase;
        }
        ViewBase timeBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 29));
        if (timeBase instanceof NativeText) {
            timeBase.setVisibility(2);
            timeText = (NativeText) timeBase;
        }
    }

    /**
     * Without a bitmap, the icon view goes to state 2 instead of keeping a blank image; an empty
     * title leaves the template text in place.
     */
    public void setTitleAndImage(String title, Bitmap bitmap) {
        if (bitmap != null) {
            if (iconImage != null) {
                iconImage.setBitmap(bitmap);
            }
        } else {
            if (iconImage != null) {
                iconImage.setVisibility(2);
            }
        }
        if (titleText != null && !TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    /**
     * With app info, the score is clamped to 4..5 (3.2 shows 4.0, 5.6 shows 5.0), and text is
     * filled only where the template left it empty. Without app info, all five rating and download
     * views go to state 2.
     */
    private void bindRatingViews(ViewBase root, AdModel model, Context context) {
        AdDisplayInfo adDisplayInfo = model.getAppInfo();
        ViewBase scoreBase = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 139));
        ViewBase ratingTextBase = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 50));
        ViewBase ratingUnitBase = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 251));
        ViewBase downloadBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 61));
        ViewBase downloadIconBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 225));
        if (adDisplayInfo != null) {
            float score = adDisplayInfo.getScore();
            if (score < 4.0F) {
                score = 4.0F;
            }
            if (score > 5.0F) {
                score = 5.0F;
            }
            if (scoreBase instanceof ScoreView) {
                ((ScoreView) scoreBase).setScore(score);
            }
            if (ratingTextBase instanceof NativeText) {
                NativeText ratingText = (NativeText) ratingTextBase;
                if (com.vivo.advv.TextUtils.isEmpty(ratingText.getText())) {
                    ratingText.setText(String.valueOf(score));
                }
            }
            if (downloadBase instanceof NativeText) {
                NativeText downloadText = (NativeText) downloadBase;
                if (com.vivo.advv.TextUtils.isEmpty(downloadText.getText())) {
                    String downloadCount = adDisplayInfo.getDownloadCount();
                    if (!com.vivo.advv.TextUtils.isEmpty(downloadCount)) {
                        downloadText.setText(downloadCount + KeyedDecryptor.decrypt(new byte[]{}, 128));
                    }
                }
            }
            if (downloadIconBase instanceof NativeImage) {
                NativeImage iconImage = (NativeImage) downloadIconBase;
                if (com.vivo.advv.TextUtils.isEmpty(iconImage.getSrc())) {
                    iconImage.setImageDrawable(BitmapUtils.getDrawable(context, AgreementHolder.decrypt(new byte[]{}, 4)), true);
                }
            }
        } else {
            if (scoreBase != null) {
                scoreBase.setVisibility(2);
            }
            if (ratingTextBase != null) {
                ratingTextBase.setVisibility(2);
            }
            if (ratingUnitBase != null) {
                ratingUnitBase.setVisibility(2);
            }
            if (downloadBase != null) {
                downloadBase.setVisibility(2);
            }
            if (downloadIconBase != null) {
                downloadIconBase.setVisibility(2);
            }
        }
    }

    /**
     * Playback starts only when the video material has a URL and the player is bound. The play
     * state is then forced to 0 unless the ad style is 9 with a URL, so only that style keeps the
     * configured exposure hook.
     */
    private void setupVideoAd(AdModel model) {
        AdImageMaterial adImageMaterial = model.getVideo();
        endCardText = "";
        if (adImageMaterial != null) {
            endCardText = adImageMaterial.getVideoUrl();
            VideoView video = videoView;
            if (!TextUtils.isEmpty(endCardText) && video != null) {
                video.setCover(adImageMaterial.getCover());
                video.setVideoId(adImageMaterial.getVideoId());
                video.setAdId(model.getAdId());
                video.setMaterialId(model.getMaterialId());
                video.setMute(this.muted);
                video.setPlaybackListener(videoListener);
                video.reload();
                video.start();
            }
        }
        if (model.getAdStyle() != 9 || TextUtils.isEmpty(endCardText)) {
            playState = 0;
        }
    }

    /**
     * Without valid app info, the six detail views go to state 2. Otherwise each text is filled
     * only where the template left it empty; the size is divided by 1024 with integer division, so
     * 5242880 shows 5120.
     */
    private void bindFeatureViews(ViewBase root, AdModel model) {
        ViewBase nameBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 136));
        ViewBase versionBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 7));
        ViewBase sizeBase = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 105));
        ViewBase privacyBase = root.findViewBaseByName(KeyedDecryptor.decrypt(new byte[]{}, 108));
        ViewBase permissionBase = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 179));
        ViewBase developerBase = root.findViewBaseByName(AgreementHolder.decrypt(new byte[]{}, 166));
        if (!AdValidator.isAppInfoValid(model)) {
            if (nameBase != null) {
                nameBase.setVisibility(2);
            }
            if (versionBase != null) {
                versionBase.setVisibility(2);
            }
            if (sizeBase != null) {
                sizeBase.setVisibility(2);
            }
            if (privacyBase != null) {
                privacyBase.setVisibility(2);
            }
            if (permissionBase != null) {
                permissionBase.setVisibility(2);
            }
            if (developerBase != null) {
                developerBase.setVisibility(2);
            }
        } else {
            AdDisplayInfo displayInfo = model.getAppInfo();
            if (nameBase instanceof NativeText) {
                NativeText nameText = (NativeText) nameBase;
                if (com.vivo.advv.TextUtils.isEmpty(nameText.getText())) {
                    nameText.setText(displayInfo.getName());
                }
            }
            if (versionBase instanceof NativeText) {
                NativeText versionText = (NativeText) versionBase;
                if (com.vivo.advv.TextUtils.isEmpty(versionText.getText())) {
                    versionText.setText(KeyedDecryptor.decrypt(new byte[]{}, 180) + displayInfo.getVersionName());
                }
            }
            if (sizeBase instanceof NativeText) {
                NativeText sizeText = (NativeText) sizeBase;
                if (com.vivo.advv.TextUtils.isEmpty(sizeText.getText())) {
                    sizeText.setText(displayInfo.getSize() / 1024L + KeyedDecryptor.decrypt(new byte[]{}, 136));
                }
            }
            if (privacyBase instanceof NativeText) {
                NativeText privacyText = (NativeText) privacyBase;
                if (com.vivo.advv.TextUtils.isEmpty(privacyText.getText())) {
                    privacyText.setText(KeyedDecryptor.decrypt(new byte[]{}, 153));
                }
            }
            if (permissionBase instanceof NativeText) {
                NativeText permissionText = (NativeText) permissionBase;
                if (com.vivo.advv.TextUtils.isEmpty(permissionText.getText())) {
                    permissionText.setText(AgreementHolder.decrypt(new byte[]{}, 52));
                }
            }
            if (developerBase instanceof NativeText) {
                NativeText devText = (NativeText) developerBase;
                if (com.vivo.advv.TextUtils.isEmpty(devText.getText())) {
                    devText.setText(displayInfo.getDeveloper());
                }
            }
        }
    }

    /**
     * Does nothing until an ad is loaded; each call builds a new dialog, stores it in exitDialog
     * and shows it with the requested type.
     */
    private void showDialog(int type) {
        if (adModel == null) {
            return;
        }
        AdDialog dialog = this.exitDialog = new AdDialog(getContext(), adModel, sourceAppend);
        if (dialogCallback != null) {
            dialog.setListener(dialogCallback);
        }
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show(type);
        }
    }

    /**
     * Only acts while the hosting Activity is not finishing: the request is completed, the click
     * goes through ClickHandler with the given callback, and it is reported as an end-card click
     * under the caller's position code.
     */
    private void reportFeedClick(AdRequest request, boolean needReport, int from, ClickHandler.Callback callback) {
        Context ctx = getContext();
        if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            boolean alternate = request.clickMode == 2;
            request.setSourceAppend(sourceAppend).setRequestId(requestId).setBackUrlInfo(backUrlInfo).setRenderType(1)
                    .setSlotType(slotType).setAlternateClick(alternate);
            adModel.markClicked();
            ClickHandler.handleClickWithCallback(ctx, adModel, request, callback);
            reportEndCardClick(request, needReport, "", from);
        }
    }

    /**
     * A popup end-card area click (source 503) goes through clickListener and grants the reward;
     * other sources open the landing page with button and action type 2.
     */
    public void onEndCardAction(int x, int y, int source, AdModel model, AdTypes.ClickArea clickArea) {
        boolean isDownload = AdClickUtils.isAreaAutoDownload(model);
        if (source == 503) {
            reportFeedClick(new AdRequest().setX(x).setY(y).setClickScene(4).setButtonType(1).setActionType(1)
                    .setClickArea(clickArea).setAutoDownload(isDownload), false, source, clickListener);
            grantReward();
        } else {
            openLandingPage(new AdRequest().setX(x).setY(y).setClickScene(4).setButtonType(2).setActionType(2)
                    .setClickArea(clickArea).setAutoDownload(isDownload));
        }
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClick();
        }
    }

    public void showTipText(String text) {
        if (tipView != null) {
            tipView.show(text);
        }
    }

    /**
     * Shows total minus elapsed seconds: with total 30 and elapsed 12 it shows 18. Negative inputs
     * are ignored, and the time text is put in state 1 each time.
     */
    public void updateCountdownText(long total, long elapsed) {
        if (total >= 0L && elapsed >= 0L) {
            if (timeText != null) {
                if (timeText.getVisibility() != 1) {
                    timeText.setVisibility(1);
                }
                timeText.setText(KeyedDecryptor.decrypt(new byte[]{}, 243) + (total - elapsed)
                        + KeyedDecryptor.decrypt(new byte[]{}, 49));
            }
        }
    }

    /**
     * A plain item tap is handled as a TAP click, with the template name used in the report.
     */
    @Override
    public void onItemClick(ViewBase view, boolean clicked, String clickUrl, int rawX, int rawY, int x, int y) {
        AdRequest request = new AdRequest();
        request.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickArea(AdTypes.ClickArea.TAP);
        handleClick(null, request, clickUrl, templateName, clickListener);
    }

    /**
     * Ratio-based item events are handled as GESTURE clicks; the ratio and event type are not
     * passed on.
     */
    @Override
    public void onItemClickWithRatio(ViewBase view, boolean clicked, String clickUrl, int eventType, double ratio, int rawX,
            int rawY, int x, int y) {
        AdRequest request = new AdRequest();
        request.setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickArea(AdTypes.ClickArea.GESTURE);
        handleClick(null, request, clickUrl, templateName, clickListener);
    }

    /**
     * Touch-triggered clicks have no coordinates, so -999 is sent for all four, and the URL comes
     * from the view's action string.
     */
    @Override
    public void onItemTouch(ViewBase view, AdConfig adConfig, boolean touched) {
        String clickUrl = VafLayoutUtils.getActionString(view);
        AdRequest request = new AdRequest();
        request.setRawX(-999).setRawY(-999).setX(-999).setY(-999).setClickArea(AdTypes.ClickArea.GESTURE);
        handleClick(adConfig, request, clickUrl, templateName, clickListener);
    }

    /**
     * The click listener is told even when the Activity is finishing; only the actual handling and
     * report need a live Activity. The returned clickId is stored before the report so the report
     * carries it.
     */
    private void handleClick(AdConfig adConfig, AdRequest request, String clickUrl, String templateName,
            ClickHandler.Callback callback) {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClick();
        }
        Context ctx = getContext();
        if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            request.setClickScene(-1).setButtonType(-1).setSourceAppend(sourceAppend).setRequestId(requestId)
                    .setBackUrlInfo(backUrlInfo).setRenderType(1).setSlotType(slotType).setAlternateClick(false);
            adModel.markClicked();
            clickId = ClickHandler.handleClickWithCallback(ctx, adModel, request, callback);
            reportClick(adConfig, request, clickUrl, AgreementHolder.decrypt(new byte[]{}, 223), -1, templateName);
        }
    }

    /**
     * Tells TaskScheduler of the click under startTime, then sends the click with -999 for the
     * four unused coordinates, and a second report carrying the click id and request id.
     */
    public void reportClick(AdConfig adConfig, AdRequest request, String clickUrl, String position, int position1,
            String templateName) {
        TaskScheduler.getInstance().notifyClick(startTime);
        ReportUtils.reportClick(adModel, AdTypes.AdTemplate.CLICK, request.rawX, request.rawY, request.x, request.y, -999,
                -999, -999, -999, adConfig, sourceAppend, request.clickSource, null);
        request.setSourceAppend(sourceAppend)
                .setClickId(clickId)
                .setRequestId(requestId)
                .setRenderType(1);
        WebReporter.reportClick(adModel, request, clickUrl, String.valueOf(SdkConfig.VERSION_CODE), position,
                position1, templateName);
    }

    /**
     * Builds the report config from the model's click info and the request's offsets. For reward
     * style 1, positions 3 and 4 add the first material's countdown when it is positive, and
     * positions 505 and 503 add a capped 10 when the countdown is at least 10: a countdown of 15
     * at 503 adds "10". Positions 505 and 503 also add a marker of 0 or 1.
     */
    public void reportEndCardClick(AdRequest request, boolean needReport, String clickUrl, int position) {
        TaskScheduler.getInstance().notifyClick(startTime);
        AdConfig adConfig = new AdConfig(adModel.getClickInfo());
        adConfig.setOffsetX(request.offsetX);
        adConfig.setOffsetY(request.offsetY);
        ReportUtils.reportClick(adModel, AdTypes.AdTemplate.CLICK, request.rawX, request.rawY, request.x, request.y, -999,
                -999, -999, -999, adConfig, sourceAppend, request.clickSource, null);
        AdModel model = adModel;
        Map<String, String> extraParams = new HashMap<>();
        if ((position == 3 || position == 4 || position == 505 || position == 503)
                && model != null && model.getSettings() != null && model.getSettings().getRewardStyle() == 1) {
            List<AdMaterial> materials = model.getSettings().getMaterials();
            if (materials != null && materials.size() > 0) {
                AdMaterial material = materials.get(0);
                if (material != null) {
                    int count = material.getCountdown();
                    if (position != 505 && position != 503) {
                        if (count > 0) {
                            extraParams.put(AgreementHolder.decrypt(new byte[]{}, 13), String.valueOf(count));
                        }
                    } else if (count >= 10) {
                        extraParams.put(KeyedDecryptor.decrypt(new byte[]{}, 159), String.valueOf(10));
                    }
                }
            }
        }
        if (position == 505) {
            extraParams.put(KeyedDecryptor.decrypt(new byte[]{}, 62), String.valueOf(0));
        } else if (position == 503) {
            extraParams.put(KeyedDecryptor.decrypt(new byte[]{}, 49), String.valueOf(1));
        }
        request.setClickId(clickId).setSourceAppend(sourceAppend).setRequestId(requestId).setRenderType(1);
        WebReporter.reportEndCardClick(adModel, -1, request, String.valueOf(SdkConfig.VERSION_CODE),
                needReport, clickUrl, -999, extraParams);
    }

    /**
     * Blocks template events in process until markReady runs again.
     */
    private void markNotReady() {
        isReady = false;
    }

    /**
     * No action is taken when the template reports idle.
     */
    @Override
    public void onIdle() {
    }

    @Override
    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    public void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener listener) {
        rewardVideoAdListener = listener;
    }
}

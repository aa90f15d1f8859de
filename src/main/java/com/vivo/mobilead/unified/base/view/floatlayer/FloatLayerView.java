/*
 * Shows a queue of float-layer overlays on top of a host view, one position at a time, using
 * per-position config lists taken from the ad model. setup stores those lists, and startScheduler
 * runs a FloatLayerTimerTask every second on a one-thread executor. obtainFloatView takes an
 * elapsed visible time and a position, and then either builds a layer through FloatLayerMotion,
 * retires an expired one, or returns null. A config is consumed by removing the head of its
 * position's LinkedList, and layerShown, floatLayerConfigInfo, isShowing and isHidden carry state
 * between calls. Press, release and completion events from the motion helper go through
 * floatLayerCallback, which forwards them to the speedup listener and toggles the host view and
 * renderer.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.card.FloatLayerRenderer;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings;
import com.vivo.ad.model.FloatLayerConfig;
import com.vivo.ad.view.AdFloatView;
import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MathUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import crypto.AgreementHolder;
import app.crypto.StringDecoderA;

/**
 * description：浮层
 */
public class FloatLayerView extends FrameLayout {
    /**
     * Position from the latest obtainFloatView call; only when it equals targetPosition are the
     * renderer paused or resumed, the scheduler stopped, or a focus loss handled.
     */
    private int currentPosition;
    /**
     * Position whose queue startScheduler checks before starting; 2 unless the constructor
     * switches it to 4.
     */
    private int targetPosition = 2;
    private AdModel adModel;
    /**
     * Config queues keyed by position, each consumed from its head; stays null when the model's
     * map is null or empty, so startScheduler and stopShowing return early.
     */
    private LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> layerConfigs;
    /**
     * Config being shown or waiting for its start time; null means the next obtainFloatView call
     * takes the queue head again.
     */
    private FloatLayerConfig floatLayerConfigInfo;
    private RelativeLayout floatLayer;
    // 唯一标记当前z轴浮层已在显示
    private boolean layerShown;
    private FloatLayerRenderer adRenderer;
    private FloatLayerListener listener;
    private FloatLayerMotion motionHelper;
    private ADWidgetClickListener callback;
    private com.vivo.mobilead.unified.base.view.options.ViewOptions viewOptions;
    /**
     * Layers created since the last reset to 0; reported to onLayerEvent and onLayerVisibility.
     */
    private int showCount;
    /**
     * While true, obtainFloatView stops the scheduler and returns null; set by onFinish, cleared
     * by stopShowing and when a layer ends.
     */
    private boolean isShowing;
    private ScheduledExecutorService scheduler;
    private Handler mainHandler;
    private boolean autoSkip;
    /**
     * True when the shown layer was the last config in its queue; on completion the host view then
     * becomes visible and the renderer resumes, instead of being hidden and paused.
     */
    private boolean isHidden;
    private View currentView;
    private int tickCount;
    private boolean speedupEnabled;
    private FloatLayerCallback speedupListener;
    /**
     * True between a press and its release or completion; obtainFloatView returns null meanwhile.
     */
    private boolean isSuspended;

    public FloatLayerView(Context context, boolean isWxMiniIcon) {
        super(context);
        if (isWxMiniIcon) {
            this.targetPosition = 4;
        }
    }

    /**
     * Shared handler that the motion helper's callback forwards to; it keeps isSuspended in step
     * with touches before notifying the speedup listener.
     */
    private final FloatLayerCallback floatLayerCallback = new FloatLayerCallback() {
        // 按下时
        @Override
        public void onPressed(View v) {
            isSuspended = true;
            if (speedupListener != null) {
                speedupListener.onPressed(v);
            }
        }

        // 手指抬起
        @Override
        public void onReleased(View v) {
            isSuspended = false;
            if (speedupListener != null) {
                speedupListener.onReleased(v);
            }
        }

        // 跳转结束
        @Override
        public void onCompleted() {
            isSuspended = false;
            if (speedupListener != null) {
                speedupListener.onCompleted();
            }
            if (currentView != null) {
                // Example: a queue of one config sets isHidden, so after completion the host view
                // goes VISIBLE again; with more queued it goes GONE.
                currentView.setVisibility(isHidden ? View.VISIBLE : View.GONE);
                if (currentPosition == targetPosition && adRenderer != null) {
                    if (isHidden) {
                        adRenderer.resume();
                    } else {
                        adRenderer.pause();
                    }
                }
            }
        }
    };

    /**
     * Each motion getter returns 0 when no layer is active.
     */
    public double getAngel() {
        return motionHelper != null ? motionHelper.getAngle() : 0;
    }

    public double getDistance() {
        return motionHelper != null ? motionHelper.getDistance() : 0;
    }

    public double getSpeed() {
        return motionHelper != null ? motionHelper.getSpeed() : 0;
    }

    /**
     * @param hasWindowFocus 窗口焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Losing window focus while at the target position forces the current layer and timer to
        // stop.
        if (this.currentPosition == this.targetPosition && !hasWindowFocus) {
            stopShowing();
        }
    }

    private void resetFloatLayer() {
        if (motionHelper != null) {
            motionHelper.release();
            motionHelper = null;
        }
        // Listener learns the position whose layer is being torn down; clearing the config
        // afterward makes the next call read the queue head afresh.
        if (listener != null) listener.onLayerChanged(currentPosition);
        layerShown = false;
        floatLayerConfigInfo = null;
    }

    private void refreshView() {
        if (currentView instanceof AdFloatView) {
            ((AdFloatView) currentView).refresh();
        }
    }

    private void shutdownScheduler() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    public void setup(AdModel adModel, com.vivo.mobilead.unified.base.view.options.ViewOptions viewOptions,
                      ADWidgetClickListener callback, FloatLayerListener listener) {
        this.adModel = adModel;
        AdSettings adSettings = adModel.getSettings();
        // autoSkip is true only when settings exist and MathUtils.getBit reports 1 for index 2 of
        // the flags.
        autoSkip = adSettings != null && MathUtils.getBit(adSettings.getFlags(), 2) == 1;
        LinkedHashMap<Integer, LinkedList<FloatLayerConfig>> floatLayerConfig = adModel.getFloatLayerConfigs();
        // A null or empty map leaves any earlier layerConfigs in place.
        if (floatLayerConfig != null && floatLayerConfig.size() > 0) {
            this.layerConfigs = floatLayerConfig;
        }
        this.viewOptions = viewOptions;
        this.callback = callback;
        this.listener = listener;
    }

    public void setSpeedupEnabled(boolean speedupEnabled) {
        this.speedupEnabled = speedupEnabled;
    }

    public void onFinish() {
        // Setting isShowing blocks new layers until stopShowing or a layer completion clears it.
        showCount = 0;
        isShowing = true;
        // 再次显示
        if (layerShown && isHidden && currentView != null) {
            currentView.setVisibility(View.VISIBLE);
            isHidden = false;
        }
        // Id is the current config's id, or an empty string when none is active.
        notifyListener(AgreementHolder.decode(new byte[]{}, 80), floatLayerConfigInfo != null ? floatLayerConfigInfo.getId() : "");
        reset();
    }

    /**
     * 强制停止浮层，并停止计时器。
     */
    public void stopShowing() {
        isShowing = false;
        if (layerConfigs == null) return;
        // Clears the whole queue at the current position, so later obtainFloatView calls there
        // return null; an event is sent only if a layer was actually shown.
        LinkedList<FloatLayerConfig> configs = layerConfigs.get(currentPosition);
        if (configs == null || configs.size() <= 0) return;
        configs.clear();
        if (layerShown) {
            String id = floatLayerConfigInfo != null ? floatLayerConfigInfo.getId() : "";
            notifyListener(StringDecoderA.decode(new byte[]{78}, 124), id);
        }
        reset();
    }

    public void notifyStop() {
        // Sends the current config id, or an empty string, without changing any state.
        if (listener != null)
            listener.onEvent(StringDecoderA.decode(new byte[]{58}, 11), floatLayerConfigInfo != null ? floatLayerConfigInfo.getId() : "");
    }

    public View obtainFloatView(long visibleTime, int position, View view, boolean enableLoading) {
        // Stored before the early returns so completion handling always acts on the latest host
        // view.
        currentView = view;
        if (isSuspended) return null;
        if (isShowing) {
            shutdownScheduler();
            return null;
        }
        this.currentPosition = position;
        LinkedList<FloatLayerConfig> configs = layerConfigs.get(position);
        if (configs == null) {
            return null;
        }
        int size = configs.size();
        if (layerShown) {
            // Expiry example: endTime 5 with visibleTime 6 sends an event, resets, drops the head
            // and clears isShowing.
            if (floatLayerConfigInfo != null && floatLayerConfigInfo.getEndTime() < visibleTime) {
                String id = floatLayerConfigInfo.getId();
                notifyListener(AgreementHolder.decode(new byte[]{}, 10), id);
                resetFloatLayer();
                configs.remove(0);
                isShowing = false;
            }
            // Queue drained: reports the final count and hidden flag, stops the timer and resets
            // the count.
            if (configs.size() == 0) {
                listener.onLayerVisibility(showCount, isHidden);
                shutdownScheduler();
                showCount = 0;
            }
            return null;
        } else {
            if (size <= 0) {
                if (currentPosition == targetPosition) {
                    shutdownScheduler();
                }
                return null;
            }
            if (floatLayerConfigInfo == null) {
                // The head is read lazily and kept across calls until its start time arrives.
                if ((floatLayerConfigInfo = configs.get(0)) == null) return null;
            }
            // Disabled configs, or ids AdManager reports as unavailable, are dropped so the next
            // call tries the new head.
            if (!floatLayerConfigInfo.isEnabled() || !AdManager.getInstance().isAvailable(floatLayerConfigInfo.getId())) {
                configs.remove(0);
                floatLayerConfigInfo = null;
                return null;
            }
            // Example: startTime 3 with visibleTime 2 returns null and the same config is retried
            // on the next tick.
            if (floatLayerConfigInfo.getStartTime() > visibleTime) {
                return null;
            }
            if (size > 1) {
                refreshView();
            } else {
                isHidden = true;
            }
            // The host view is hidden unless enableLoading is set, and the renderer pauses only at
            // the target position.
            if (view != null && !enableLoading) {
                view.setVisibility(View.GONE);
                if (currentPosition == targetPosition && adRenderer != null) {
                    adRenderer.pause();
                }
            }
            motionHelper = new FloatLayerMotion(getContext(), adModel, DensityUtils.getOrientation(getContext()),
                    callback, floatLayerConfigInfo, viewOptions);
            // Completion removes the head and clears isShowing before forwarding, so the shared
            // handler sees the layer as finished.
            motionHelper.setCallback(new FloatLayerCallback() {
                @Override
                public void onPressed(View v) {
                    if (floatLayerCallback != null) floatLayerCallback.onPressed(v);
                }

                @Override
                public void onReleased(View v) {
                    if (floatLayerCallback != null) floatLayerCallback.onReleased(v);
                }

                @Override
                public void onCompleted() {
                    String id = floatLayerConfigInfo.getId();
                    notifyListener(AgreementHolder.decode(new byte[]{}, 214), id);
                    resetFloatLayer();
                    // Guards against a queue already emptied, for example by stopShowing.
                    if (!configs.isEmpty()) {
                        configs.remove(0);
                    }
                    isShowing = false;
                    if (floatLayerCallback != null) {
                        floatLayerCallback.onCompleted();
                    }
                }
            });
            if (currentPosition == 1 && autoSkip) {
                motionHelper.setMode(0);
            }
            // Counted even when getLayout returns null.
            showCount++;
            RelativeLayout layout = motionHelper.getLayout();
            if (layout != null) {
                layerShown = true;
                floatLayer = layout;
                // Reports the layer once, on its first draw, with the current show count.
                floatLayer.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // 防止重复回调
                                floatLayer.getViewTreeObserver().removeOnPreDrawListener(this);
                                if (listener != null && floatLayerConfigInfo != null) {
                                    listener.onLayerEvent(showCount, floatLayerConfigInfo.getPosition(), floatLayerConfigInfo.getId());
                                }
                                return true;
                            }
                        }
                );
                return floatLayer;
            } else {
                return null;
            }
        }
    }

    public void startScheduler(FloatLayerRenderer renderer, boolean enableLoading, View view) {
        // Nothing starts unless the target position has queued configs; stopShowing then ends any
        // earlier layer and timer before the counters reset.
        if (layerConfigs == null) return;
        LinkedList<FloatLayerConfig> configs = layerConfigs.get(targetPosition);
        if (configs == null || configs.size() <= 0) return;
        this.adRenderer = renderer;
        stopShowing();
        tickCount = 0;
        showCount = 0;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // One task is run every second, starting immediately, on a single-thread executor.
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(new FloatLayerTimerTask(this, view, enableLoading, renderer),
                0, 1, TimeUnit.SECONDS);
    }

    /**
     * Does nothing when no layer is active.
     */
    public void setMotionPaused(boolean paused) {
        if (motionHelper != null) {
            motionHelper.setPaused(paused);
        }
    }

    /**
     * Tears down the active layer and stops the timer; the queues themselves are left untouched.
     */
    public void reset() {
        resetFloatLayer();
        shutdownScheduler();
    }

    private void notifyListener(String id, String type) {
        if (listener != null) {
            listener.onEvent(id, type);
        }
    }

    public void setOnFloatLayerSpeedupListener(FloatLayerCallback listener) {
        this.speedupListener = listener;
    }

    /**
     * Package-private so the timer task can compare positions.
     */
    int getTargetPosition() {
        return targetPosition;
    }

    public RelativeLayout getCurrentFloatLayer() {
        return floatLayer;
    }

    public FloatLayerConfig getFloatLayerConfigInfo() {
        return floatLayerConfigInfo;
    }

    /**
     * Receives layer lifecycle events; onLayerEvent fires on first draw, and onLayerVisibility
     * fires when a queue empties.
     */
    public interface FloatLayerListener {

        void onLayerEvent(int count, int pos, String adsId);

        void onLayerChanged(int position);

        void onEvent(String id, String type);

        void onLayerVisibility(int count, boolean hide);
    }
}

package com.vivo.mobilead.unified.base.view.floatlayer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.ad.card.FloatLayerRenderer;

/**
 * The float layers' clock: run once a second, it counts the seconds the ad has been visible and, on
 * the main thread, asks the float layer view for the layer due then and shows it.
 */
public class FloatLayerTimerTask implements Runnable {
    private final FloatLayerView floatLayerView;
    private final View view;
    private final boolean enableLoading;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long visibleTime;

    public FloatLayerTimerTask(FloatLayerView floatLayerView, View view, boolean enableLoading, FloatLayerRenderer renderer) {
        this.floatLayerView = floatLayerView;
        this.view = view;
        this.enableLoading = enableLoading;
    }

    @Override
    public void run() {
        final long time = visibleTime++;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                View layer = floatLayerView.obtainFloatView(time, floatLayerView.getTargetPosition(), view, enableLoading);
                if (layer != null && layer.getParent() == null) {
                    floatLayerView.addView(layer);
                }
            }
        });
    }
}

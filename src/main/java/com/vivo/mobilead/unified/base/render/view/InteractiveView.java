package com.vivo.mobilead.unified.base.render.view;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.mobilead.unified.base.render.VideoEventListener;

/**
 * The interactive (shake, twist, swipe) node of a reward template. The device's sensor gestures are
 * not part of this project: the node keeps its ad, listener and state, and the gesture ratios stay 0.
 */
public class InteractiveView extends ViewBase {
    private VideoEventListener listener;
    private AdModel adModel;
    private ViewBase bindView;
    private String templateName;
    private boolean running = true;
    private double ratioX;
    private double ratioY;
    private double ratioZ;

    public String getTemplateName() {
        return templateName;
    }

    public void setListener(VideoEventListener listener) {
        this.listener = listener;
    }

    public void bind(AdModel adModel, ViewBase bindView) {
        this.adModel = adModel;
        this.bindView = bindView;
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    public void stop() {
        running = false;
        listener = null;
    }

    public double getRatioX() {
        return ratioX;
    }

    public double getRatioY() {
        return ratioY;
    }

    public double getRatioZ() {
        return ratioZ;
    }
}

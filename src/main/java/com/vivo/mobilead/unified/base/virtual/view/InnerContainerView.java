package com.vivo.mobilead.unified.base.virtual.view;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.view.overlay.WebCallback;

/**
 * The end card's inner content node (its web page or video) in a reward template. The template
 * engine is not part of this project: the node keeps its ad and state, and tells its callback
 * whether there is an end card to load.
 */
public class InnerContainerView extends ViewBase {
    private WebCallback webCallback;
    private AdModel adModel;
    private boolean muted;
    private boolean paused;
    private boolean shown;
    private int mode;
    private int position;

    public void setWebCallback(WebCallback callback) {
        this.webCallback = callback;
    }

    public void bindAd(AdModel adModel, String sourceAppend, BackUrlInfo backUrlInfo, int sceneType, int pageType) {
        this.adModel = adModel;
        if (webCallback != null) {
            if (adModel == null || android.text.TextUtils.isEmpty(adModel.getEndCardUrl())) {
                webCallback.onError("");
            } else {
                webCallback.onLoaded();
            }
        }
    }

    public void setFlag(boolean muted) {
        this.muted = muted;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void start() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void seekTo(int position) {
        this.position = position;
    }

    public void destroy() {
        webCallback = null;
        adModel = null;
    }
}

package com.vivo.ad.card;

/** What plays under the float layers (the ad's video): paused while a layer covers it. */
public interface FloatLayerRenderer {
    void pause();

    void resume();
}

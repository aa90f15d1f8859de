package com.vivo.mobilead.unified.base.render.view;

import com.vivo.advv.vaf.virtualview.core.ViewBase;

/** The score node of a reward template. */
public class ScoreView extends ViewBase {
    private float score;

    public void setScore(float score) {
        this.score = score;
    }
}

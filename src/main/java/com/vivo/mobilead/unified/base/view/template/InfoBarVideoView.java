package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AdModel;

/**
 * The video of a material card. The player is not part of this project: the view keeps the video
 * it is bound to and its cover's address.
 */
public class InfoBarVideoView extends FrameLayout {
    private AdModel adModel;
    private String sourceAppend;
    private String scene;
    private Boolean audioFocus;

    public InfoBarVideoView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LayoutParams(width, height));
    }

    public void bindVideo(AdModel adModel, String sourceAppend, String scene, Boolean audioFocus) {
        this.adModel = adModel;
        this.sourceAppend = sourceAppend;
        this.scene = scene;
        this.audioFocus = audioFocus;
        AdImageMaterial video = adModel == null ? null : adModel.getVideo();
        setContentDescription(video == null ? "" : video.getVideoUrl());
    }
}

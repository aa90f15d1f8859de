package com.vivo.mobilead.util;

import android.text.TextUtils;

import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AdModel;

public class AdFormatUtils {
    /** Material type of a video ad. */
    public static final int VIDEO = 4;
    /** Material type of an image ad. */
    public static final int IMAGE = 1;

    public static int getMaterialType(AdModel model) {
        AdImageMaterial video = model.getVideo();
        return video != null && !TextUtils.isEmpty(video.getVideoUrl()) ? VIDEO : IMAGE;
    }
}

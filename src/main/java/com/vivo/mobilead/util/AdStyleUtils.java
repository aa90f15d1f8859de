/*
 * Tells a video ad from an image ad by its material type.
 */
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class AdStyleUtils {

    public static boolean isVideoAd(AdModel model) {
        return AdFormatUtils.getMaterialType(model) == AdFormatUtils.VIDEO;
    }
}

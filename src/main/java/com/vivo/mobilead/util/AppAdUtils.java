package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class AppAdUtils {

    /** True when the ad promotes an app (it names the app's package). */
    public static boolean isAppAd(AdModel model) {
        return AdValidator.isAppInfoValid(model);
    }
}

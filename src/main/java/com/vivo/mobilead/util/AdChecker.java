package com.vivo.mobilead.util;

import android.text.TextUtils;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;

public class AdChecker {

    /** True when the ad's display info carries its own title. */
    public static boolean isValidAd(AdModel adModel) {
        AdDisplayInfo info = adModel == null ? null : adModel.getDisplayInfo();
        return info != null && !TextUtils.isEmpty(info.getTitle());
    }
}

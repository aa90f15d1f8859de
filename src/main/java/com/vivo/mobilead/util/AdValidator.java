package com.vivo.mobilead.util;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;

public class AdValidator {

    /** True when the ad promotes an app that it names by package. */
    public static boolean isAppInfoValid(AdModel model) {
        AppInfo appInfo = model == null ? null : model.getAppInfo();
        return appInfo != null && !TextUtils.isEmpty(appInfo.getPackageName());
    }

    public static boolean isValid(AdModel model) {
        return isAppInfoValid(model);
    }
}

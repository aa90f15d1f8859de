package com.vivo.mobilead.util;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;

public class AppStatusUtils {

    /** True when the ad's app can be downloaded: the ad names where from. */
    public static boolean canDownload(AdModel adModel) {
        AppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        return appInfo != null && !TextUtils.isEmpty(appInfo.getDownloadUrl());
    }
}

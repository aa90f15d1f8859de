package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;

public class AdClickUtils {

    /** True when a click on the ad's button starts its app's download at once (download mode 1). */
    public static boolean isButtonAutoDownload(AdModel model) {
        AppInfo appInfo = model == null ? null : model.getAppInfo();
        return appInfo != null && appInfo.getDownloadMode() == 1;
    }

    public static boolean isAreaAutoDownload(AdModel model) {
        return isButtonAutoDownload(model);
    }

    public static boolean canClick(AdModel model) {
        return model != null;
    }
}

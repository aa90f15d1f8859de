package com.vivo.mobilead.util;

import android.content.Context;
import android.content.Intent;

import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.Deeplink;
import com.vivo.mobilead.model.AdRequest;

/**
 * Carries out a click on an ad: its deep link when it is in force (1), else its app when installed
 * (2), else its landing page (3); 0 when nothing could be opened.
 */
public class ClickHandler {

    public interface Callback {
        void onClick(AdModel model);

        /** True when the view handles the click itself. */
        boolean onIntercept(AdModel model);
    }

    public static int handleClick(Context context, AdModel model, AdRequest request) {
        Deeplink deeplink = model.getDeeplink();
        if (deeplink != null && deeplink.getStatus() == 1 && AdUtils.openUrl(context, deeplink.getUrl())) {
            return 1;
        }
        AppInfo appInfo = model.getAppInfo();
        if (appInfo != null && AdUtils.isAppInstalled(context, appInfo.getPackageName())) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return 2;
            }
        }
        AdImageMaterial webData = model.getWebData();
        return AdUtils.openUrl(context, webData == null ? null : webData.getUrl()) ? 3 : 0;
    }

    public static int handleClickWithCallback(Context context, AdModel model, AdRequest request, Callback callback) {
        if (callback != null && callback.onIntercept(model)) {
            return 0;
        }
        int result = handleClick(context, model, request);
        if (callback != null) {
            callback.onClick(model);
        }
        return result;
    }
}

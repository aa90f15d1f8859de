package com.vivo.mobilead.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.Deeplink;
import com.vivo.mobilead.model.BackUrlInfo;

public class AdUtils {

    /** The action button's text (open when the ad's app is installed, download otherwise); those texts are hidden strings, blank here. */
    public static String getDownloadButtonText(Context context, AdModel adModel) {
        return "";
    }

    public static int getFlagBit(int flags, int position) {
        return MathUtils.getBit(flags, position);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return MathUtils.isAppInstalled(context, packageName);
    }

    /** Opens the ad's landing page. */
    public static void openAdPage(Context context, AdModel adModel, boolean fromButton, boolean autoDownload,
                                  BackUrlInfo backUrlInfo, String sourceAppend, int source, int renderType, int slotType,
                                  boolean skipped, String reason, int position, boolean isFinal, int scene) {
        AdImageMaterial webData = adModel.getWebData();
        openUrl(context, webData == null ? null : webData.getUrl());
    }

    /** Opens the ad's end-card page. */
    public static void openEndCardPage(Context context, AdModel adModel, boolean fromButton, boolean autoDownload,
                                       BackUrlInfo backUrlInfo, String sourceAppend, int source, int renderType, int slotType,
                                       boolean skipped, String reason, int position, boolean isFinal) {
        openUrl(context, adModel.getEndCardUrl());
    }

    static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getIconUrl(AdModel adModel) {
        return adModel == null ? "" : adModel.getIconUrl();
    }

    public static String getImageUrl(AdModel adModel) {
        AdImageMaterial image = adModel == null ? null : adModel.getImageMaterial();
        return image == null ? "" : image.getUrl();
    }

    public static String getTitle(AdModel adModel) {
        return adModel == null ? "" : adModel.getTitle();
    }

    public static String getDescription(AdModel adModel) {
        return adModel == null ? "" : adModel.getDescription();
    }

    /** The promoted app's name, else the ad's title. */
    public static String getAppName(AdModel adModel) {
        if (adModel == null) {
            return "";
        }
        AppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getName())) {
            return appInfo.getName();
        }
        return adModel.getTitle();
    }

    public static String getActionText(Context context, AdModel adModel) {
        return getDownloadButtonText(context, adModel);
    }

    /** The action button's colour as the ad gives it (empty: the ad's keys are not part of this project). */
    public static String getButtonBgColor(AdModel adModel) {
        return "";
    }

    /** The ad's own background colour: none (0) when the ad gives none, as its keys are not part of this project. */
    public static int getBackgroundColor(AdModel adModel) {
        return 0;
    }

    /** What a click on the ad does: 1 opens its deep link, 2 its app or its download, 0 its landing page. */
    public static int getActionType(Context context, AdModel adModel) {
        if (adModel == null) {
            return 0;
        }
        Deeplink deeplink = adModel.getDeeplink();
        if (deeplink != null && deeplink.getStatus() == 1) {
            return 1;
        }
        return adModel.getAppInfo() != null ? 2 : 0;
    }
}

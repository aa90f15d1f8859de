/*
 * Helpers for bit flags and for leaving the app from an ad: checking an install, launching a
 * package, and opening a deep link or landing page through AdUtils.openUrl.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.ad.model.AdImageMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.Deeplink;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.BackUrlInfo;

public class MathUtils {

    /** The value's bit at the given 1-based position (1 is the lowest): 1 or 0. */
    public static int getBit(int value, int position) {
        // Shifts the wanted bit down to the lowest place and masks it: getBit(6, 2) is (6 >> 1) &
        // 1 = 3 & 1 = 1, and getBit(6, 1) is 0.
        return (value >> (position - 1)) & 1;
    }

    /** Whether the package is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /** Opens the ad's deep link. */
    public static DeeplinkResult openDeeplink(Context context, AdModel adModel, BackUrlInfo backUrlInfo, int index) {
        Deeplink deeplink = adModel == null ? null : adModel.getDeeplink();
        // Success carries code 0; a missing deep link and a URL that would not open both give code
        // 1.
        if (deeplink != null && AdUtils.openUrl(context, deeplink.getUrl())) {
            return new DeeplinkResult(true, 0, "");
        }
        return new DeeplinkResult(false, 1, "");
    }

    /** Opens the ad's landing page. */
    public static boolean jumpToLanding(Context context, AdModel adModel, AdRequest request) {
        AdImageMaterial webData = adModel == null ? null : adModel.getWebData();
        return AdUtils.openUrl(context, webData == null ? null : webData.getUrl());
    }

    /** Starts the installed app. */
    public static boolean openApp(Context context, String packageName, AdModel adModel, String sourceId,
            String sourceType, String index) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Null when the package is missing or has no launcher activity, which is reported as
        // false.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets this start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}

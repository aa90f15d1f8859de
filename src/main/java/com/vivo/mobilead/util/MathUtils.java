package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class MathUtils {

    /** The value's bit at the given 1-based position (1 is the lowest): 1 or 0. */
    public static int getBit(int value, int position) {
        return (value >> (position - 1)) & 1;
    }

    /** Whether the package is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }
}

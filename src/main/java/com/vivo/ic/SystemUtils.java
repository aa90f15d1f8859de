package com.vivo.ic;

import android.os.Build;

/** Facts about the phone the app runs on. */
public class SystemUtils {
    /** Whether the phone is one of the SDK maker's own; the maker's name is not part of this project, so no phone is. */
    public static boolean isVivoPhone() {
        return false;
    }

    public static String getProductName() {
        return Build.MODEL;
    }
}

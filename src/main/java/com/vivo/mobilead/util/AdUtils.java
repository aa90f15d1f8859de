package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;

public class AdUtils {

    /** The action button's text: open when the ad's app is installed, download otherwise. */
    public static String getDownloadButtonText(Context context, AdModel adModel) {
        return "";
    }
}

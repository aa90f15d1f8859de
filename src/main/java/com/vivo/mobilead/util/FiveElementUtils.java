package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/** The five elements of an app ad (name, developer, version, privacy, permissions). */
public class FiveElementUtils {

    /** The elements are shown for an ad that carries its app's information. */
    public static boolean shouldShow(AdModel adModel) {
        return adModel != null && adModel.getAppInfo() != null;
    }
}

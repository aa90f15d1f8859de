package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/** The privacy choices (privacy, permissions, app details) an app ad offers beside it. */
public class PrivacyChoiceUtils {

    /** Offered for an ad that carries its app's information. */
    public static boolean isEnabled(AdModel adModel) {
        return adModel != null && adModel.getAppInfo() != null;
    }
}

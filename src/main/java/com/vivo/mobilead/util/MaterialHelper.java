package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/** The material of an ad: its type (4 is video), image, icon and title. */
public class MaterialHelper {

    public static int getMaterialType(AdModel adModel) {
        return adModel == null ? AdFormatUtils.IMAGE : AdFormatUtils.getMaterialType(adModel);
    }

    public static String getImageUrl(AdModel adModel) {
        return AdUtils.getImageUrl(adModel);
    }

    public static String getIconUrl(AdModel adModel) {
        return AdUtils.getIconUrl(adModel);
    }

    public static String getTitle(AdModel adModel) {
        return AdUtils.getTitle(adModel);
    }
}

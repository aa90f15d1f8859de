package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.BaseAdView;

public class ViewBinder {

    /** Binds an ad's action button to the ad: it keeps the scene it is shown in and the text the ad's state calls for. */
    public static void bind(Context context, int scene, AdModel adModel, View view) {
        if (view == null || adModel == null) {
            return;
        }
        view.setTag(adModel);
        if (view instanceof BaseAdView) {
            ((BaseAdView) view).setText(adModel);
        }
    }

    /** Binds an ad shown without an action button: there is no button to bind. */
    public static void bind(Context context, AdModel adModel) {
        bind(context, 0, adModel, null);
    }
}

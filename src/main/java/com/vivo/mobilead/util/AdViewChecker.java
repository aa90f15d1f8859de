package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.card.DrawableUtils;
import com.vivo.ad.model.AdModel;

public class AdViewChecker {

    /**
     * Checks what an ad view shows once drawn: the app's name in its title and its action button on
     * screen. A view that shows less is reported.
     */
    public static boolean check(Context context, AdModel adModel, TextView titleView, String appName, View buttonView,
            View rootView, DrawableUtils.Style style, int scene) {
        boolean titleShown = titleView != null && titleView.isShown()
                && (appName == null || String.valueOf(titleView.getText()).contains(appName));
        boolean buttonShown = buttonView != null && buttonView.isShown();
        boolean complete = titleShown && buttonShown;
        if (!complete) {
            WebReporter.report(adModel, style, scene, titleShown, buttonShown);
        }
        return complete;
    }
}

package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.BaseAdView;

/** Binds an ad's title and action button to a card. */
public class AdInfoBinder {

    /**
     * Shows the ad's title, binds the button to the ad in {@code scene} ({@link ViewBinder}) and styles it for the
     * card's {@code buttonType} (2 landscape, else portrait); the card keeps the ad as its tag.
     */
    public static void bind(Context context, AdModel adModel, TextView titleView, String sourceAppend,
                            BaseAdView button, View card, int buttonType, int scene) {
        if (adModel == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(AdUtils.getTitle(adModel));
        }
        if (button != null) {
            if (buttonType == 2) {
                button.applyLandscapeStyle();
            } else {
                button.applyPortraitStyle();
            }
            ViewBinder.bind(context, scene, adModel, button);
        }
        if (card != null) {
            card.setTag(adModel);
        }
    }
}

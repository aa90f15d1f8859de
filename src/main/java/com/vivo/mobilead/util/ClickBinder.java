package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;

public class ClickBinder {

    /** Checks an app card once drawn, as {@link AdViewChecker} does for other ad views. */
    public static boolean bindClick(Context context, AdModel adModel, TextView nameView, String name, View buttonView,
            View contentView) {
        return AdViewChecker.check(context, adModel, nameView, name, buttonView, contentView, null, 0);
    }
}

package com.vivo.ad.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;

/** A linear layout of an ad that hands its clicks to an {@link ADWidgetClickListener}. */
public abstract class AdLinearLayout extends LinearLayout {

    public AdLinearLayout(Context context) {
        super(context);
    }

    public abstract void setOnADWidgetClickListener(ADWidgetClickListener listener);
}

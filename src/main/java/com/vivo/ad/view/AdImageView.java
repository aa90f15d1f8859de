package com.vivo.ad.view;

import android.content.Context;

/** A square-cornered {@link BaseClickView}: an image that hands its clicks to an ADWidgetClickListener. */
public class AdImageView extends BaseClickView {

    public AdImageView(Context context) {
        super(context, 0);
    }
}

/*
 * Builds a click AdRequest for this InfoClickView through setters instead of AdRequest.create, and
 * fills its visibility fields from the clicked view before notifying the listener. The request is
 * built even when no listener is set, and nothing is caught, so an exception from
 * ViewVisibilityUtils or AdTypeUtils reaches the caller.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.InfoClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.visibility.ViewVisibilityUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class AdInfoView extends InfoClickView implements S9View {

    private String primaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 78);
    private String secondaryText = StringDecoder.decode(new byte[]{-68}, 136);
    private String tertiaryText = StringDecoder.decode(new byte[]{9}, 60);

    public AdInfoView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        AdRequest adRequest = new AdRequest().setRawX(rawX).setRawY(rawY)
                .setLocalX(localX).setLocalY(localY)
                .setClickFlag(true)
                .setClickArea(ClickConstants.ClickArea.NORMAL).setView(v);
        adRequest.alpha = ViewVisibilityUtils.getAlphaPercent(v);
        adRequest.coordinate = ViewVisibilityUtils.getViewBounds(v);
        // The button fields copy the view fields: an alpha of 80 becomes btnAlpha "80", and
        // btnCoordinate holds the same bounds string as coordinate.
        adRequest.btnAlpha = String.valueOf(adRequest.alpha);
        adRequest.btnCoordinate = adRequest.coordinate;
        AdTypeUtils.applyViewInfo(v, adRequest);
        if (widgetClickListener != null) {
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }
}

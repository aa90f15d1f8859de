/*
 * Reports clicks on this detail view as AdRequests and answers AdStateProvider queries about
 * itself. onClick follows the same path as ActionAdView but also sets click mode 1, which no other
 * view in these files does. Of the provider getters, only the two button ones return measured
 * data; every ad and close query returns an empty string or 0.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.listener.AdStateProvider;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ClickConstants;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S4View;
import com.vivo.mobilead.unified.base.view.BaseAdView;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.visibility.ViewVisibilityUtils;

import crypto.StringDecoder;
import app.crypto.ByteStringDecrypter;

public class AdDetailView extends BaseAdView implements S4View, AdStateProvider {

    private String primaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 11);
    private String secondaryText = StringDecoder.decode(new byte[]{-13}, 193);
    private String tertiaryText = ByteStringDecrypter.decryptToString(new byte[]{}, 166);

    public AdDetailView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (widgetClickListener != null) {
            prepareClick(clickExtra);
            // Used if building the request throws, so while a listener is set it is called exactly
            // once per click.
            AdRequest adRequest = new AdRequest();
            try {
                adRequest = AdRequest.create(rawX, rawY, localX, localY, true, ClickConstants.ClickArea.NORMAL)
                        .setAdScale(-1.0)
                        .setBtnScale(-1.0)
                        .setClickMode(1)
                        .setArea(NativeManager.getInstance().getArea(v))
                        .setHandlerJump(NativeManager.getInstance().handlerJump(v));
                AdTypeUtils.applyViewInfo(v,adRequest);
            } catch (Throwable e) {
            }
            widgetClickListener.onWidgetClick(v, adRequest);
        }
    }

    @Override
    public String getAdCoordinate() {
        return "";
    }

    @Override
    public String getAdAlpha() {
        return "";
    }

    @Override
    public int getCloseAlpha() {
        return 0;
    }

    @Override
    public String getCloseCoordinate() {
        return "";
    }

    @Override
    public String getBtnCoordinate() {
        // The bounds are measured on this view at each call, so the result follows its current
        // layout rather than a value saved at click time.
        return ViewVisibilityUtils.getViewBounds(this);
    }

    @Override
    public String getBtnAlpha() {
        // The alpha is read fresh at each call and turned into a string, so a view at 80 percent
        // yields "80".
        return String.valueOf(ViewVisibilityUtils.getAlphaPercent(this));
    }

    @Override
    public String getCloseAreaCover() {
        return "";
    }

    @Override
    public String getAdAreaCover() {
        return "";
    }
}

package com.vivo.mobilead.unified.base.view.card2;

import android.content.Context;
import android.view.Gravity;

import com.vivo.ad.model.AdModel;

/** The app panel of a card banner, laid out for landscape, portrait or a compact portrait screen. */
public class CardDialogView extends AppInfoView {

    public CardDialogView(Context context) {
        super(context);
    }

    public void bindAd(AdModel adModel, boolean isVideo) {
        bindAdInfo(adModel, isVideo);
    }

    public void refresh() {
        refreshInfo();
    }

    public void updateAd(AdModel adModel) {
        updateAdInfo(adModel);
    }

    public void applyLandscapeLayout() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void applyPortraitLayout() {
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void applyCompactLayout() {
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }
}

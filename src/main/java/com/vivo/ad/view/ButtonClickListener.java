package com.vivo.ad.view;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;

/** Hears the clicks on an app card: the card itself and its action button, each with the click's scene. */
public interface ButtonClickListener {
    void onCardClick(AdModel adModel, AdRequest request, int scene);

    void onAdButtonClick(AdModel adModel, AdRequest request, int scene);
}

package com.vivo.mobilead.unified.base.view.card2;

import com.vivo.mobilead.model.AdRequest;

/** Hears the clicks of a reward ad's layout: its action button, the ad itself and its other areas, each with the area clicked. */
public interface BannerListener {
    void onButtonClick(AdRequest request, int area);

    void onAdClick(AdRequest request, int area);

    void onAreaClick(AdRequest request, int area);
}

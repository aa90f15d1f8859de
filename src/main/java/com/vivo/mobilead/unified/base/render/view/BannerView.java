package com.vivo.mobilead.unified.base.render.view;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.virtualview.core.ViewBase;

/** The banner node of a reward template, showing its ad's info. */
public class BannerView extends ViewBase {
    private AdModel adModel;

    public void bind(AdModel adModel) {
        this.adModel = adModel;
    }

    public void bindAd(AdModel adModel) {
        bind(adModel);
    }
}

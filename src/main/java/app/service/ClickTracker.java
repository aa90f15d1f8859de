package app.service;

import app.ad.model.AdModel;

/**
 * Records the click that opened an ad object's page, and the ad shown for it.
 */
public class ClickTracker extends ObjectService {
    public AdModel clicked;
    public long clickTime;

    public void attach(Object ad) {
        register(ad);
    }

    public void record(AdModel model) {
        clicked = model;
        clickTime = System.currentTimeMillis();
    }
}

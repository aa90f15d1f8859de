/*
 * Keeps the click-settings JSON it was built with and two click offsets that can be changed. The
 * remaining getters ignore the JSON and return fixed values, so callers always see these settings
 * as disabled and zero.
 */
package com.vivo.ad.model;

import org.json.JSONObject;

/** The click settings of an ad, with the offsets of a click. */
public class AdConfig {
    private final JSONObject clickInfo;
    private double offsetX;
    private double offsetY;

    public AdConfig(JSONObject clickInfo) {
        this.clickInfo = clickInfo;
    }

    public JSONObject getClickInfo() { return clickInfo; }
    public boolean isEnabled() { return false; }
    public boolean isCookieAccessEnabled() { return false; }
    public int getMinValue() { return 0; }
    public int getMaxValue() { return 0; }
    public int getInterval() { return 0; }
    public int getCount() { return 0; }
    public double getOffsetX() { return offsetX; }
    public void setOffsetX(double offsetX) { this.offsetX = offsetX; }
    public double getOffsetY() { return offsetY; }
    public void setOffsetY(double offsetY) { this.offsetY = offsetY; }
}

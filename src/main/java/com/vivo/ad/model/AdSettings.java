/*
 * Holds an ad's settings as a list of materials plus a set of flags and numbers. Every getter
 * except getMaterials returns a fixed false or 0 and reads no state, so callers always get the
 * default for each setting.
 */
package com.vivo.ad.model;

import java.util.ArrayList;
import java.util.List;

/** Per-ad settings sent with the ad (their keys are not part of this project: all values are empty). */
public class AdSettings {
    /**
     * Created empty with the object and never replaced, so it is never null.
     */
    private final List<AdMaterial> materials = new ArrayList<>();

    /**
     * Returns the list itself, not a copy, so a caller that adds or removes materials changes what
     * every later caller sees.
     */
    public List<AdMaterial> getMaterials() { return materials; }
    public boolean isExempt() { return false; }
    public int getLevel() { return 0; }
    public int getTrackingMode() { return 0; }
    public int getReportWithHot() { return 0; }
    public int getIdMode() { return 0; }
    public long getExposureDelay() { return 0; }
    public int getFeatureFlags() { return 0; }
    public int getFlags() { return 0; }
    public int getEndCardPercent() { return 0; }
    public int getProgressCheckInterval() { return 0; }
    public int getCloseDelay() { return 0; }
    public int getRewardDuration() { return 0; }
    public int getRewardStyle() { return 0; }
    public int getPopupType() { return 0; }
    public int getPopupCountdown() { return 0; }
    public int getEndCardCloseDelay() { return 0; }
    public boolean isVideoControlEnabled() { return false; }
    public int getPlayState() { return 0; }
    public boolean isMuted() { return false; }
    public boolean isCookieAccess() { return false; }
    public int getVideoDuration() { return 0; }
    public int getMaxVideoDuration() { return 0; }
}

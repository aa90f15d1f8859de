package com.vivo.ad.model;

/** The entry animation of an interstitial: whether it plays, its file and the background colour. */
public class AnimationConfig {
    public boolean isEnabled() { return false; }
    public String getAnimationUrl() { return ""; }
    public String getBackgroundColor() { return ""; }
}
